/*
 * Holds one toilet record as a mutable bean whose private fields are each reached through one
 * getter/setter pair, with no constructor logic, validation, defaults or derived values, so a
 * getter returns exactly what its setter last stored. Every field except the two cubicle counts is
 * a String, so numbers, coordinates, dates and yes/no flags go in and come out as text, and any
 * parsing is left to the caller. Equality is Object identity, because equals and hashCode are not
 * overridden.
 */
package elbevia.toilet.guide.model;

/**
 * Until a setter runs, each String field is null and each int field is 0, so a reader cannot tell
 * a count that was never set from a real zero.
 */
public class Toilet {
    /**
     * The record key is kept as text, and nothing in this class makes it unique or non-null.
     */
    private String ID;
    private String ToiletNo;
    private String District;
    private String Street;
    private String Community;
    private String Address;
    private String DepartmentName;

    private String Owner;
    /**
     * Dates are plain text with no format check. Comparing them as strings sorts them by time only
     * if every value uses the same zero-padded layout.
     */
    private String UsingDate;
    private String TakeoverDate;
    private String ToiletType;
    private String StructureType;
    private String OwnType;
    private String ToiletClass;
    /**
     * The price and both areas are text, so a caller that parses them must handle empty or
     * non-numeric values itself.
     */
    private String EstablishPrice;
    private String FloorArea;
    private String BuildingArea;
    /**
     * These two counts are the only int fields, and they read 0 when their setter was never
     * called.
     */
    private int MaleToiletNum;
    private int FemaleToiletNum;
    private String UrinalType;
    /**
     * UrinalNum, like DeformityNum below, is a String even though the two counts above are int, so
     * totalling fixtures needs a parse for these fields only.
     */
    private String UrinalNum;
    /**
     * Flag fields such as this one, IsValid, IsFree, HasBabyRoom and HasToiletPaper hold free
     * text, and the class defines no true/false encoding for them.
     */
    private String HasDeformity;
    private String ServiceTime;
    private String ManageType;
    private String FlushType;
    /**
     * Coordinates are stored as text in two sets, this plain pair and the suffixed pair further
     * down, plus the combined point strings. The class never keeps these consistent, so setting
     * one leaves the others unchanged.
     */
    private String Longitude;
    private String Latitude;
    private String GPSPoints;
    private String GPSPoints_Baidu;
    private String IsValid;
    private String Memo;
    private String IconUrl;
    private String PhotoUrl;
    private String Longitude_Baidu;
    private String Latitude_Baidu;
    private String ToiletName;
    private String HasBabyRoom;
    private String DealType;
    private String IsFree;
    private String HasToiletPaper;
    private String ContactPerson;
    private String ContactPhone;
    /**
     * Distance is an ordinary stored field and is not computed from the coordinates. It changes
     * only when setDistance is called, and the class fixes no unit for it.
     */
    private String Distance;
    private String ToiletCategory;
    private String DeformityNum;
    private String StarLevel;
    private String ToiletBelongTo;
    private String BelongToRoad;


    /**
     * The getter name keeps the field's uppercase spelling. Under JavaBeans naming its property is
     * "ID", while getToiletNo gives the property "toiletNo" for the field "ToiletNo", so mapping
     * by field name and mapping by accessor see different keys.
     */
    public String getID() {
        return ID;
    }

    /**
     * The parameter has the same name as the field here, so the this. qualifier is required.
     * Without it the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getToiletNo() {
        return ToiletNo;
    }

    /**
     * Most setters take a lowercase parameter, so they can assign the capitalised field without
     * this.
     */
    public void setToiletNo(String toiletNo) {
        ToiletNo = toiletNo;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getCommunity() {
        return Community;
    }

    public void setCommunity(String community) {
        Community = community;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getOwner() {
        return Owner;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public String getUsingDate() {
        return UsingDate;
    }

    public void setUsingDate(String usingDate) {
        UsingDate = usingDate;
    }

    public String getTakeoverDate() {
        return TakeoverDate;
    }

    public void setTakeoverDate(String takeoverDate) {
        TakeoverDate = takeoverDate;
    }

    public String getToiletType() {
        return ToiletType;
    }

    public void setToiletType(String toiletType) {
        ToiletType = toiletType;
    }

    public String getStructureType() {
        return StructureType;
    }

    public void setStructureType(String structureType) {
        StructureType = structureType;
    }

    public String getOwnType() {
        return OwnType;
    }

    public void setOwnType(String ownType) {
        OwnType = ownType;
    }

    public String getToiletClass() {
        return ToiletClass;
    }

    public void setToiletClass(String toiletClass) {
        ToiletClass = toiletClass;
    }

    public String getEstablishPrice() {
        return EstablishPrice;
    }

    public void setEstablishPrice(String establishPrice) {
        EstablishPrice = establishPrice;
    }

    public String getFloorArea() {
        return FloorArea;
    }

    public void setFloorArea(String floorArea) {
        FloorArea = floorArea;
    }

    public String getBuildingArea() {
        return BuildingArea;
    }

    public void setBuildingArea(String buildingArea) {
        BuildingArea = buildingArea;
    }

    public int getMaleToiletNum() {
        return MaleToiletNum;
    }

    public void setMaleToiletNum(int maleToiletNum) {
        MaleToiletNum = maleToiletNum;
    }

    public int getFemaleToiletNum() {
        return FemaleToiletNum;
    }

    public void setFemaleToiletNum(int femaleToiletNum) {
        FemaleToiletNum = femaleToiletNum;
    }

    public String getUrinalType() {
        return UrinalType;
    }

    public void setUrinalType(String urinalType) {
        UrinalType = urinalType;
    }

    public String getUrinalNum() {
        return UrinalNum;
    }

    public void setUrinalNum(String urinalNum) {
        UrinalNum = urinalNum;
    }

    public String getHasDeformity() {
        return HasDeformity;
    }

    public void setHasDeformity(String hasDeformity) {
        HasDeformity = hasDeformity;
    }

    public String getServiceTime() {
        return ServiceTime;
    }

    public void setServiceTime(String serviceTime) {
        ServiceTime = serviceTime;
    }

    public String getManageType() {
        return ManageType;
    }

    public void setManageType(String manageType) {
        ManageType = manageType;
    }

    public String getFlushType() {
        return FlushType;
    }

    public void setFlushType(String flushType) {
        FlushType = flushType;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getGPSPoints() {
        return GPSPoints;
    }

    /**
     * As in setID, the parameter shadows the field, so the this. qualifier is what actually stores
     * the value.
     */
    public void setGPSPoints(String GPSPoints) {
        this.GPSPoints = GPSPoints;
    }

    public String getGPSPoints_Baidu() {
        return GPSPoints_Baidu;
    }

    /**
     * Same shadowing case as setGPSPoints: the parameter and the field share one name, so the
     * this. must stay.
     */
    public void setGPSPoints_Baidu(String GPSPoints_Baidu) {
        this.GPSPoints_Baidu = GPSPoints_Baidu;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getLongitude_Baidu() {
        return Longitude_Baidu;
    }

    public void setLongitude_Baidu(String longitude_Baidu) {
        Longitude_Baidu = longitude_Baidu;
    }

    public String getLatitude_Baidu() {
        return Latitude_Baidu;
    }

    public void setLatitude_Baidu(String latitude_Baidu) {
        Latitude_Baidu = latitude_Baidu;
    }

    public String getToiletName() {
        return ToiletName;
    }

    public void setToiletName(String toiletName) {
        ToiletName = toiletName;
    }

    public String getHasBabyRoom() {
        return HasBabyRoom;
    }

    public void setHasBabyRoom(String hasBabyRoom) {
        HasBabyRoom = hasBabyRoom;
    }

    public String getDealType() {
        return DealType;
    }

    public void setDealType(String dealType) {
        DealType = dealType;
    }

    public String getIsFree() {
        return IsFree;
    }

    public void setIsFree(String isFree) {
        IsFree = isFree;
    }

    public String getHasToiletPaper() {
        return HasToiletPaper;
    }

    public void setHasToiletPaper(String hasToiletPaper) {
        HasToiletPaper = hasToiletPaper;
    }

    public String getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(String contactPerson) {
        ContactPerson = contactPerson;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getToiletCategory() {
        return ToiletCategory;
    }

    public void setToiletCategory(String toiletCategory) {
        ToiletCategory = toiletCategory;
    }

    public String getDeformityNum() {
        return DeformityNum;
    }

    public void setDeformityNum(String deformityNum) {
        DeformityNum = deformityNum;
    }

    public String getStarLevel() {
        return StarLevel;
    }

    public void setStarLevel(String starLevel) {
        StarLevel = starLevel;
    }

    public String getToiletBelongTo() {
        return ToiletBelongTo;
    }

    public void setToiletBelongTo(String toiletBelongTo) {
        ToiletBelongTo = toiletBelongTo;
    }

    public String getBelongToRoad() {
        return BelongToRoad;
    }

    public void setBelongToRoad(String belongToRoad) {
        BelongToRoad = belongToRoad;
    }
}
