/*
 * Carries one skin analysis result: float scores such as water, oil, acne and wrinkle, plus ids
 * and a java.sql.Date test time. It can travel through an Android Parcel and can also go through
 * Java serialization. Only the oil and water setters limit their input, capping it at 100 and
 * turning negatives into 5. The int constructor goes through those setters, while the float
 * constructor, clone and the parcel reader assign the fields directly.
 */
package com.zenvonix.cblib.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.sql.Date;

public class Value implements Parcelable, Serializable {
    private long testId;
    private float acne;
    private float smooth;
    private float stain;
    private long id;
    private float poreSize;
    private float poreBlock;
    private float blackEye;
    private float skinColor;
    private float blackHead;
    private float wrinkle;
    private Date testTime;
    private float water;
    private float oil;
    private float pigment;
    private float sensitive;
    private float cosmetic;

    public Value() {
        super();
    }
    
    @Override
    public Value clone() {
        Value val = new Value();
        val.id = this.id;
        val.water = this.water;
        val.oil = this.oil;
        val.testTime = this.testTime;
        val.acne = this.acne;
        val.stain = this.stain;
        val.wrinkle = this.wrinkle;
        val.testId = this.testId;
        val.poreSize = this.poreSize;
        val.poreBlock = this.poreBlock;
        val.smooth = this.smooth;
        val.blackEye = this.blackEye;
        val.blackHead = this.blackHead;
        val.pigment = this.pigment;
        val.sensitive = this.sensitive;
        val.cosmetic = this.cosmetic;
        val.skinColor = this.skinColor;

        return val;
    }

    public Value(int water, int oil, Date testTime) {
        super();
        // Goes through the setters so that the oil and water limits apply; for example, a water
        // value of 150 is stored as 100.
        setWater(water);
        setOil(oil);
        this.testTime = testTime;
    }
    
    /**
     * Takes oil before water, the reverse of the other constructor. The values are stored without
     * checks, so -1 stays -1 here.
     */
    public Value(float oil, float water) {
    	super();
    	this.oil = oil;
    	this.water = water;
    }

    public float getAcne() {
        return acne;
    }

    public float getBlackEye() {
        return blackEye;
    }

    public float getBlackHead() {
        return blackHead;
    }
    
    public float getCosmetic() {
		return cosmetic;
	}
    
    public long getId() {
        return id;
    }

    public float getOil() {
        return oil;
    }
    
    public float getPigment() {
		return pigment;
	}

    public float getPoreBlock() {
        return poreBlock;
    }

    public float getPoreSize() {
        return poreSize;
    }

    public float getSensitive() {
		return sensitive;
	}

    public float getSkinColor() {
        return skinColor;
    }

    public float getSmooth() {
        return smooth;
    }

    public float getStain() {
        return stain;
    }
    
    public long getTestId() {
        return testId;
    }

    public Date getTestTime() {
        return testTime;
    }

    public float getWater() {
        return water;
    }

    public float getWrinkle() {
        return wrinkle;
    }

    public void setAcne(float acne) {
        this.acne = acne;
    }

    public void setBlackEye(float blackEye) {
        this.blackEye = blackEye;
    }

    public void setBlackHead(float blackHead) {
        this.blackHead = blackHead;
    }

    public void setCosmetic(float cosmetic) {
		this.cosmetic = cosmetic;
	}
    
    public void setId(long id) {
        this.id = id;
    }

    public void setOil(float oil) {
        // A negative input becomes 5 and an input over 100 becomes 100; for example, -3 gives 5,
        // 120 gives 100 and 42.5 is kept. NaN fails both comparisons and is stored as it is.
        if(oil < 0){
        	this.oil = 5;
        }else if(oil > 100){
        	this.oil = 100;
        }else{
        	this.oil = oil;
        }
    }

	public void setPigment(float pigment) {
		this.pigment = pigment;
	}

	public void setPoreBlock(float poreBlock) {
		this.poreBlock = poreBlock;
	}

	public void setPoreSize(float poreSize) {
		this.poreSize = poreSize;
	}

	public void setSensitive(float sensitive) {
		this.sensitive = sensitive;
	}

	public void setSkinColor(float skinColor) {
		this.skinColor = skinColor;
	}

	public void setSmooth(float smooth) {
		this.smooth = smooth;
	}

	public void setStain(float stain) {
		this.stain = stain;
	}

	public void  setTestId(long testId){
		this.testId = testId;
	}

	public void setTestTime(Date testTime) {
		this.testTime = testTime;
	}

	public void setWater(float water) {
		// Uses the same limits as setOil, so -0.5 gives 5 and 101 gives 100.
		if(water < 0){
        	this.water = 5;
        }else if(water > 100){
        	this.water = 100;
        }else{
        	this.water = water;
        }
	}

	public void setWrinkle(float wrinkle) {
		this.wrinkle = wrinkle;
	}

    @Override
    public String toString() {
        // Leaves out wrinkle, pigment, sensitive and cosmetic, so two results that differ only in
        // those fields print the same.
        return "Value{id=" + id + ", water="
                + water + ", oil=" + oil + ", acne=" + acne
                + ", stain=" + stain + ", poreSize=" + poreSize + ", poreBlock=" + poreBlock
                + ", smooth=" + smooth + ", skinColor=" + skinColor + ", blackEye=" + blackEye
                + ", blackHead=" + blackHead + ", testTime=" + testTime
                + ", testId=" + testId + "}";
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must match createFromParcel exactly. testTime is written as a
		// Serializable and read back with a cast to java.sql.Date.
		dest.writeLong(id);
		dest.writeFloat(water);
		dest.writeFloat(oil);
		dest.writeSerializable(this.testTime);
		dest.writeFloat(acne);
		dest.writeFloat(stain);
		dest.writeFloat(poreSize);
		dest.writeFloat(poreBlock);
		dest.writeFloat(smooth);
		dest.writeFloat(blackEye);
		dest.writeFloat(skinColor);
		dest.writeFloat(wrinkle);
		dest.writeFloat(blackHead);
		dest.writeFloat(pigment);
		dest.writeFloat(sensitive);
		dest.writeFloat(cosmetic);
		dest.writeLong(testId);
	}

	public static final Parcelable.Creator<Value> CREATOR = new Creator<Value>() {
		@Override
		public Value createFromParcel(Parcel source) {
			Value temp = new Value();
			temp.id = source.readLong();
			temp.water = source.readFloat();
			temp.oil = source.readFloat();
			temp.testTime = (Date) source.readSerializable();
			temp.acne = source.readFloat();
			temp.stain = source.readFloat();
			temp.poreSize = source.readFloat();
			temp.poreBlock = source.readFloat();
			temp.smooth = source.readFloat();
			temp.blackEye = source.readFloat();
			temp.skinColor = source.readFloat();
			temp.wrinkle = source.readFloat();
			temp.blackHead = source.readFloat();
			temp.pigment = source.readFloat();
			temp.sensitive = source.readFloat();
			temp.cosmetic = source.readFloat();
			temp.testId = source.readLong();
			return temp;
		}

		@Override
		public Value[] newArray(int size) {
			return new Value[size];
		}
	};

}
