/*
 * Holds one measurement record for a test place: oil and water readings plus place, test type,
 * round, creator, score, value type and creation time. It moves between Android components as a
 * Parcelable. The oil and water setters read the current round and the stored value, so round must
 * be set before them if readings are to be averaged. writeToParcel and CREATOR handle the same
 * fields in the same order, and the reader assigns fields directly, so a restored object keeps the
 * exact values that were written instead of averaging them again.
 */
package com.zenvonix.cblib.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TestPlaceData implements Parcelable{
	private int id;
	private int placeId;
	private int testType;
    private int oilyValue;
    private int waterValue;
    private int round;
    private int creator;
    private int score;				//该点的评分
    private int valueType;			//取值类型，0为默认方式
	private String createTime;

	public String getCreateTime() {
		return createTime;
	}

	public int getCreator() {
		return creator;
	}

	public int getId() {
		return id;
	}

	public int getOilyValue() {
		return oilyValue;
	}

	public int getPlaceId() {
		return placeId;
	}

	public int getRound() {
		return round;
	}

	public int getScore() {
		return score;
	}

	public int getTestType() {
		return testType;
	}

	public int getValueType() {
		return valueType;
	}

	public int getWaterValue() {
		return waterValue;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreator(int creator) {
		this.creator = creator;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOilyValue(int oilyValue) {
		// From round 2 on, a positive reading is averaged with the stored one using integer
		// division. For example, round 2 with 41 stored and a new reading of 60 gives (60+41)/2 =
		// 50. A zero or negative reading, or a round below 2, replaces the stored value outright.
		if (oilyValue > 0 && round >= 2) {
			this.oilyValue = (oilyValue + this.oilyValue)/2;
		} else {
			this.oilyValue = oilyValue;
		}
	}

	public void setPlaceId(int placeId) {
		this.placeId = placeId;
	}

	public void setRound(int round) {
		this.round = round;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setTestType(int testType) {
		this.testType = testType;
	}

	public void setValueType(int valueType) {
		this.valueType = valueType;
	}

	public void setWaterValue(int waterValue) {
		// Follows the same rule as the oil setter. With round 2 or more, 30 stored and a new
		// reading of 35 gives 65/2 = 32, while a reading of 0 overwrites the stored value rather
		// than being averaged in.
		if (waterValue > 0 && round >= 2) {
			this.waterValue = (waterValue + this.waterValue)/2;
		} else {
			this.waterValue = waterValue;
		}
	}

	@Override
	public String toString() {
		return "TestPlaceData{" +
				"id=" + id +
				", placeId=" + placeId +
				", testType=" + testType +
				", oilyValue=" + oilyValue +
				", waterValue=" + waterValue +
				", round=" + round +
				", creator=" + creator +
				", score=" + score +
				", valueType=" + valueType +
				", createTime='" + createTime + '\'' +
				'}';
	}

	public TestPlaceData() {
		super();
	}

	/**
	 * Starts a record with both readings at zero by delegating to the full constructor.
	 */
	public TestPlaceData(int placeId, int testType, int round, int creator,
			String createTime) {
		this(placeId, testType, 0, 0, round, creator, createTime);
	}

	/**
	 * Water comes before oil in this parameter list, the reverse of the field order. The fields
	 * are assigned directly, so the averaging setters are not applied, and id stays 0 until it is
	 * set.
	 */
	public TestPlaceData(int placeId, int testType, int waterValue, int oilyValue, int round,
			int creator, String createTime) {
		super();
		this.placeId = placeId;
		this.testType = testType;
		this.oilyValue = oilyValue;
		this.waterValue = waterValue;
		this.round = round;
		this.creator = creator;
		this.createTime = createTime;
		this.valueType = 0;
		this.score = 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order must mirror the read order in CREATOR; adding or moving a field in only
		// one of the two shifts every value after it.
		dest.writeInt(id);
		dest.writeInt(placeId);
		dest.writeInt(testType);
		dest.writeInt(oilyValue);
		dest.writeInt(waterValue);
		dest.writeInt(round);
		dest.writeInt(creator);
		dest.writeInt(score);
		dest.writeInt(valueType);
		dest.writeString(createTime);
	}
	
	public static final Parcelable.Creator<TestPlaceData> CREATOR = new Creator<TestPlaceData>() {

		@Override
		public TestPlaceData createFromParcel(Parcel source) {
			TestPlaceData tpd = new TestPlaceData();
			tpd.id = source.readInt();
			tpd.placeId = source.readInt();
			tpd.testType = source.readInt();
			tpd.oilyValue = source.readInt();
			tpd.waterValue = source.readInt();
			tpd.round = source.readInt();
			tpd.creator = source.readInt();
			tpd.score = source.readInt();
			tpd.valueType = source.readInt();
			tpd.createTime = source.readString();
			return tpd;
		}

		@Override
		public TestPlaceData[] newArray(int size) {
			return new TestPlaceData[size];
		}
	};   

}
