/*
 * Bundles a company profile with its license records so the pair can travel between Android
 * components as one Parcelable. MyCompanyEntity parcels a CompanyEntity and a LicensesBean.
 * LicensesBean in turn parcels three LicenseBean entries, each holding a name, a value and a
 * server string. At every level the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and each static CREATOR is what Android uses to rebuild that level.
 */
package com.daltato.machine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.util.ListUtils2;

import java.util.List;

public class MyCompanyEntity implements Parcelable {
    private CompanyEntity company;
    private LicensesBean licenses;

    public CompanyEntity getCompany() {
        return this.company;
    }

    public LicensesBean getLicenses() {
        return this.licenses;
    }

    public void setCompany(CompanyEntity companyEntity) {
        this.company = companyEntity;
    }

    public MyCompanyEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Company goes first and licenses second, the order the Parcel constructor reads them in.
        // Each nested object writes its class name or a null marker, so a missing part comes back
        // as null.
        dest.writeParcelable(this.company,flags);
        dest.writeParcelable(this.licenses,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected MyCompanyEntity(Parcel in) {
        // Each read passes the nested type's class loader so Android can resolve that type.
        this.company = in.readParcelable(CompanyEntity.class.getClassLoader());
        this.licenses = in.readParcelable(LicensesBean.class.getClassLoader());
    }

    public static final Creator<MyCompanyEntity> CREATOR = new Creator<MyCompanyEntity>() {
        @Override
        public MyCompanyEntity createFromParcel(Parcel source) {
            return new MyCompanyEntity(source);
        }

        @Override
        public MyCompanyEntity[] newArray(int size) {
            return new MyCompanyEntity[size];
        }
    };

    public static class LicensesBean implements Parcelable {
        private LicenseBean agency;
        private LicenseBean license;
        private LicenseBean tax;

        public LicenseBean getAgency() {
            return this.agency;
        }
        /**
         * Returns the entries in the fixed order license, agency, tax. This matches the parcel
         * order, not the order the fields are declared in.
         */
        public List<LicenseBean> getData(){
            return ListUtils2.asList(new LicenseBean[]{license,agency,tax});
        }
        public LicenseBean getLicense() {
            return this.license;
        }

        public LicenseBean getTax() {
            return this.tax;
        }

        public LicensesBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order license, agency, tax must match the three reads in the Parcel constructor
            // below.
            dest.writeParcelable(this.license,flags);
            dest.writeParcelable(this.agency,flags);
            dest.writeParcelable(this.tax,flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected LicensesBean(Parcel in) {
            this.license = in.readParcelable(LicenseBean.class.getClassLoader());
            this.agency = in.readParcelable(LicenseBean.class.getClassLoader());
            this.tax = in.readParcelable(LicenseBean.class.getClassLoader());
        }

        /**
         * Android uses this CREATOR to rebuild the nested LicensesBean that MyCompanyEntity reads
         * from its Parcel.
         */
        public static final Creator<LicensesBean> CREATOR = new Creator<LicensesBean>() {
            @Override
            public LicensesBean createFromParcel(Parcel source) {
                return new LicensesBean(source);
            }

            @Override
            public LicensesBean[] newArray(int size) {
                return new LicensesBean[size];
            }
        };
    }

    public static class LicenseBean implements Parcelable {
        private String name;
        private String server;
        private String value;

        public String getName() {
            return this.name;
        }

        public String getServer() {
            return this.server;
        }

        public String getValue() {
            return this.value;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as name, value, server, the same sequence the Parcel constructor reads. That
            // order is part of the format even though the fields are declared as name, server,
            // value.
            dest.writeString(this.name);
            dest.writeString(this.value);
            dest.writeString(this.server);
        }

        public LicenseBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected LicenseBean(Parcel in) {
            this.name = in.readString();
            this.value = in.readString();
            this.server = in.readString();
        }

        /**
         * Rebuilds each of the three license entries that LicensesBean reads back.
         */
        public static final Creator<LicenseBean> CREATOR = new Creator<LicenseBean>() {
            @Override
            public LicenseBean createFromParcel(Parcel source) {
                return new LicenseBean(source);
            }

            @Override
            public LicenseBean[] newArray(int size) {
                return new LicenseBean[size];
            }
        };
    }
}
