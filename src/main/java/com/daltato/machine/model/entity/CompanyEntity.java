/*
 * Holds a company profile as thirteen plain fields with getters and setters, and carries it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * fields in one fixed sequence, so the two must always be edited together. CREATOR rebuilds
 * instances from that stream, and the logo field nests its own Parcelable data inside it.
 */
package com.daltato.machine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyEntity implements Parcelable {
    private String addr;
    private int area;
    private int authen;
    private String authen_false;
    private int check;
    private String check_false;
    private int city;
    private String cname;
    /**
     * Stored as a long and parceled with writeLong, so numbers beyond the int range survive the
     * round trip.
     */
    private long contact;
    private String desc;
    /**
     * Nested Parcelable. When it is null, writeParcelable writes a null marker and readParcelable
     * gives null back.
     */
    private UploadMacImageREntity logo;
    private int scale;
    private String uname;

    public String getAddr() {
        return this.addr;
    }

    public int getArea() {
        return this.area;
    }

    public int getAuthen() {
        return this.authen;
    }

    public String getAuthen_false() {
        return this.authen_false;
    }

    public int getCheck() {
        return this.check;
    }

    public String getCheck_false() {
        return this.check_false;
    }

    public int getCity() {
        return this.city;
    }

    public String getCname() {
        return this.cname;
    }

    public long getContact() {
        return this.contact;
    }

    public String getDesc() {
        return this.desc;
    }

    public UploadMacImageREntity getLogo() {
        return this.logo;
    }

    public int getScale() {
        return this.scale;
    }

    public String getUname() {
        return this.uname;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setAuthen(int authen) {
        this.authen = authen;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setCheck_false(String check_false) {
        this.check_false = check_false;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setContact(long contact) {
        this.contact = contact;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLogo(UploadMacImageREntity logo) {
        this.logo = logo;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public CompanyEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: the Parcel constructor reads the same sequence,
        // from cname first to authen_false last. Adding, removing or reordering a write without
        // the matching read shifts every later value into the wrong field.
        dest.writeString(this.cname);
        // Writes the logo's class name and then its own server and value strings, or only a null
        // marker when no logo is set.
        dest.writeParcelable(this.logo,flags);
        dest.writeInt(this.area);
        dest.writeInt(this.city);
        dest.writeString(this.addr);
        dest.writeInt(this.scale);
        dest.writeString(this.desc);
        dest.writeString(this.uname);
        dest.writeLong(this.contact);
        dest.writeInt(this.check);
        dest.writeInt(this.authen);
        dest.writeString(this.check_false);
        dest.writeString(this.authen_false);
    }

    @Override
    public int describeContents() {
        // Zero, because none of the parceled fields is a file descriptor.
        return 0;
    }

    protected CompanyEntity(Parcel in) {
        this.cname = in.readString();
        // The class loader lets Android resolve the nested UploadMacImageREntity type while
        // unparceling.
        this.logo = in.readParcelable(UploadMacImageREntity.class.getClassLoader());
        this.area = in.readInt();
        this.city = in.readInt();
        this.addr = in.readString();
        this.scale = in.readInt();
        this.desc = in.readString();
        this.uname = in.readString();
        this.contact = in.readLong();
        this.check = in.readInt();
        this.authen = in.readInt();
        this.check_false = in.readString();
        this.authen_false = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel and
     * to allocate typed arrays of them.
     */
    public static final Creator<CompanyEntity> CREATOR = new Creator<CompanyEntity>() {
        @Override
        public CompanyEntity createFromParcel(Parcel source) {
            return new CompanyEntity(source);
        }

        @Override
        public CompanyEntity[] newArray(int size) {
            return new CompanyEntity[size];
        }
    };
}
