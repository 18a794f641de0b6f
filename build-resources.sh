#!/bin/sh
# Run by Maven (antrun, generate-sources) from the project root. Maven puts no AAR on a class path, so
# this unpacks each AAR under target/aar, puts its classes beside the project's own (the test AARs'
# beside the tests'), then lets Debian's aapt make R and target/resources.ap_, which Robolectric reads.
# Arguments: the local Maven repository, the compile AARs, the test AARs (lists split by spaces).
set -e
repo=$1
unpack() {
    for f in $2; do
        d=target/aar/$(echo "${f#$repo/}" | tr / .)
        mkdir -p $d $1
        (cd $d && jar xf "$f")
        [ ! -f $d/classes.jar ] || (cd $1 && jar xf ../../$d/classes.jar)
        echo $d
    done
}
unpack target/test-classes "$3" > /dev/null
res= pkgs=
for d in $(unpack target/classes "$2" | sort); do
    [ ! -d $d/res ] || res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res --extra-packages ${pkgs#:} \
    -J target/generated-sources/r -F target/resources.ap_
echo "android_resource_apk=$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
