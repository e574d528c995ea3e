/*
 * Error-code response whose payload is one InfoBean; both classes are Parcelable so the result can
 * travel between Android components. The outer parcel holds only the nested bean, written with
 * writeParcelable and read back with the bean's class loader. The bean writes its strings, two
 * string lists and three int flags in one fixed order that its Parcel constructor mirrors. Small
 * predicates read the bean's codes: is_end "2" for isEnd, and the value 1 for each int flag.
 */
package com.base.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScoreExpandDetailsREntity extends BaseErrCodeEntity implements Parcelable {

	private InfoBean info;

	public ScoreExpandDetailsREntity() {
	}

	public InfoBean getInfo() {
		return info;
	}

	public void setInfo(InfoBean info) {
		this.info = info;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only info is written; errcode and errmsg are not, so an instance rebuilt from a parcel
		// has a null errcode, making isOk false, and errmsg back at its "" default.
		dest.writeParcelable(this.info, flags);
	}

	protected ScoreExpandDetailsREntity(Parcel in) {
		// InfoBean's class loader lets the nested Parcelable be found and rebuilt; a null info
		// written as null reads back as null.
		this.info = in.readParcelable(InfoBean.class.getClassLoader());
	}

	/**
	 * The Parcelable machinery looks up this static CREATOR to rebuild the response from a parcel.
	 */
	public static final Parcelable.Creator<ScoreExpandDetailsREntity> CREATOR = new Parcelable.Creator<ScoreExpandDetailsREntity>() {
		@Override
		public ScoreExpandDetailsREntity createFromParcel(Parcel source) {
			return new ScoreExpandDetailsREntity(source);
		}

		@Override
		public ScoreExpandDetailsREntity[] newArray(int size) {
			return new ScoreExpandDetailsREntity[size];
		}
	};

	/**
	 * Detail payload; its three int flags are tested only against 1, so 0, 2 or any other value
	 * reads as false.
	 */
	public static class InfoBean implements Parcelable {
		private String id; //求职信息id

		private String uuid;

		private String title; //标题

		private String user_name; //用户昵称

		private String user_mobile; //手机号

		private String detail; //详情

		/**
		 * Only "2" makes isEnd true; "1", null or anything else reads as not ended.
		 */
		private String is_end;

		private String label;

		private String type;

		private String end_word; //招聘完成tips文案
		private String team_composition_words;

		private List<String> classifyName;
		private List<String> showProvinceList;

		/**
		 * Int fields default to 0, so a flag never assigned reads as false.
		 */
		private int show_complain;
		private int hide_complain;
		private int is_show_tel; // 是否显示手机号(1 显示)

		public boolean isEnd() {
			return "2".equals(is_end);
		}

		public boolean isShowComplain() {
			return show_complain == 1;
		}

		public boolean isHideComplain() {
			return hide_complain == 1;
		}

		public boolean isShowTel() {
			return is_show_tel == 1;
		}

		public InfoBean() {
		}

		public List<String> getClassifyName() {
			return classifyName;
		}

		public String getDetail() {
			return detail;
		}

		public String getEnd_word() {
			return end_word;
		}

		public String getId() {
			return id;
		}

		public String getIs_end() {
			return is_end;
		}

		public String getLabel() {
			return label;
		}

		public List<String> getShowProvinceList() {
			return showProvinceList;
		}

		public String getTeam_composition_words() {
			return team_composition_words;
		}

		public String getTitle() {
			return title;
		}

		public String getType() {
			return type;
		}

		public String getUser_mobile() {
			return user_mobile;
		}

		public String getUser_name() {
			return user_name;
		}

		public String getUuid() {
			return uuid;
		}

		public void setClassifyName(List<String> classifyName) {
			this.classifyName = classifyName;
		}

		public void setDetail(String detail) {
			this.detail = detail;
		}

		public void setEnd_word(String end_word) {
			this.end_word = end_word;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIs_end(String is_end) {
			this.is_end = is_end;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setUser_mobile(String user_mobile) {
			this.user_mobile = user_mobile;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Strings are written in a fixed order, followed by the two string lists and the
			// int flags. The Parcel constructor must read exactly this sequence, so add or
			// move fields on both sides at once.
			dest.writeString(this.id);
			dest.writeString(this.uuid);
			dest.writeString(this.title);
			dest.writeString(this.user_name);
			dest.writeString(this.user_mobile);
			dest.writeString(this.detail);
			dest.writeString(this.is_end);
			dest.writeString(this.label);
			dest.writeString(this.type);
			dest.writeString(this.end_word);
			dest.writeString(this.team_composition_words);
			// writeStringList records a null list as null, and createStringArrayList returns null
			// for it, so both lists keep their null or non-null state across the parcel.
			dest.writeStringList(this.classifyName);
			dest.writeStringList(this.showProvinceList);
			dest.writeInt(this.show_complain);
			dest.writeInt(this.hide_complain);
			dest.writeInt(this.is_show_tel);
		}

		/**
		 * Reads the fields in exactly the order writeToParcel writes them; each string list comes
		 * back as a new ArrayList.
		 */
		protected InfoBean(Parcel in) {
			this.id = in.readString();
			this.uuid = in.readString();
			this.title = in.readString();
			this.user_name = in.readString();
			this.user_mobile = in.readString();
			this.detail = in.readString();
			this.is_end = in.readString();
			this.label = in.readString();
			this.type = in.readString();
			this.end_word = in.readString();
			this.team_composition_words = in.readString();
			this.classifyName = in.createStringArrayList();
			this.showProvinceList = in.createStringArrayList();
			this.show_complain = in.readInt();
			this.hide_complain = in.readInt();
			this.is_show_tel = in.readInt();
		}

		/**
		 * Used both for direct reads and when the outer readParcelable rebuilds info with this
		 * class's loader.
		 */
		public static final Parcelable.Creator<InfoBean> CREATOR = new Parcelable.Creator<InfoBean>() {
			@Override
			public InfoBean createFromParcel(Parcel source) {
				return new InfoBean(source);
			}

			@Override
			public InfoBean[] newArray(int size) {
				return new InfoBean[size];
			}
		};
	}

}
