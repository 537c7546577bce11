/*
 * Carries the outcome of one analysis: a Photo with picture paths and bitmaps, a Score of integer
 * results, a Coordinate of two untyped lists and a label, plus a Statistics set kept outside the
 * parcel. AnalysisResult, Photo, Score and Coordinate are Parcelable. Each writeToParcel writes
 * its fields in a fixed order, and a CREATOR held in a separate creator class rebuilds the object
 * through a protected constructor that reads them back in that order. Many accessors read fields
 * named differently from themselves, so pair getters with setters by the code, not by the names.
 */
package com.zenvonix.cblib.mirror.common.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AnalysisResult implements Parcelable {
    /**
     * Parcelled first; a null photo is written as a null marker and reads back as null.
     */
    private Photo photo;
    private Score score;
    private Coordinate coordinate;
    /**
     * No accessor here; this value only moves through the parcel, written last.
     */
    private String label;
    /**
     * Set through setMetrics, but neither written nor read by the parcel code, so a copy rebuilt
     * from a Parcel has it null.
     */
    private Statistics metrics;

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public Photo getPhoto() {
        return photo;
    }

    public Score getScore() {
        return score;
    }

    /**
     * Every part starts null until its setter is called.
     */
    public AnalysisResult() {
    }

    @Override
    public String toString() {
        // Prints only score and photo through their own toString; coordinate, label and metrics
        // are left out.
        return "AnalysisResult{" +
                "score=" + score +
                "photo=" + photo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is photo, score, coordinate, label; the Parcel constructor reads the same order, and
     * swapping either side makes every later field read the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.photo, flags);
        dest.writeParcelable(this.score, flags);
        dest.writeParcelable(this.coordinate, flags);
        dest.writeString(this.label);
    }

    /**
     * Each nested read passes that class's loader so the matching CREATOR can be found.
     */
    protected AnalysisResult(Parcel in) {
        this.photo = in.readParcelable(Photo.class.getClassLoader());
        this.score = in.readParcelable(Score.class.getClassLoader());
        this.coordinate = in.readParcelable(Coordinate.class.getClassLoader());
        this.label = in.readString();
    }

    /**
     * Delegates to AnalysisResultCreator, which calls the protected Parcel constructor above.
     */
    public static final Creator<AnalysisResult> CREATOR = new AnalysisResultCreator();

    public void setScore(Score score) {
        this.score = score;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public void setMetrics(Statistics metrics) {
        this.metrics = metrics;
    }

    /**
     * The accessor pairs map to fields as follows: setPath and getPath use thumbnailPath,
     * setThumbnailPath and getThumbnailPath use previewPath, and setPreviewPath and getPreviewPath
     * use path.
     */
    public static class Photo implements Parcelable {
        /**
         * Returned by both getKeywords and getAnalysisImages.
         */
        private List<String> keywords;
        private String thumbnailPath;
        private String previewPath;
        private String path;
        private Bitmap originalBitmap;
        private Bitmap thumbnail;
        private Bitmap maskBitmap;

        public Photo() {
        }

        public void setThumbnail(Bitmap thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setMaskBitmap(Bitmap maskBitmap) {
            this.maskBitmap = maskBitmap;
        }

        public void setOriginalBitmap(Bitmap originalBitmap) {
            this.originalBitmap = originalBitmap;
        }

        /**
         * Reads thumbnailPath, the field setPath writes; after setPath("w.jpg"), getPath() gives
         * "w.jpg" and getThumbnailPath() is unchanged.
         */
        public String getPath() {
            return thumbnailPath;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is thumbnailPath, previewPath, path, then originalBitmap, thumbnail,
            // maskBitmap, then keywords; the Parcel constructor must match it.
            dest.writeString(this.thumbnailPath);
            dest.writeString(this.previewPath);
            dest.writeString(this.path);
            dest.writeParcelable(this.originalBitmap, flags);
            dest.writeParcelable(this.thumbnail, flags);
            dest.writeParcelable(this.maskBitmap, flags);
            dest.writeStringList(this.keywords);
        }

        protected Photo(Parcel in) {
            this.thumbnailPath = in.readString();
            this.previewPath = in.readString();
            this.path = in.readString();
            this.originalBitmap = in.readParcelable(Bitmap.class.getClassLoader());
            this.thumbnail = in.readParcelable(Bitmap.class.getClassLoader());
            this.maskBitmap = in.readParcelable(Bitmap.class.getClassLoader());
            // A list written as null comes back as null here.
            this.keywords = in.createStringArrayList();
        }

        /**
         * Delegates to PhotoCreator.
         */
        public static final Parcelable.Creator<Photo> CREATOR = new PhotoCreator();

        public void setThumbnailPath(String url) {
            // Writes previewPath, which getThumbnailPath and getPolarizedImagePath read.
            this.previewPath = url;
        }

        public String getThumbnailPath() {
            return previewPath;
        }

        public void setPath(String url) {
            // Writes thumbnailPath, read by getPath and its aliases getWhiteImagePath,
            // getDefaultImagePath and getFilePath.
            this.thumbnailPath = url;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public void setPreviewPath(String path) {
            // Writes the path field, read by getPreviewPath and getOtherImagePath.
            this.path = path;
        }

        public String getPreviewPath() {
            return path;
        }

        public void setKeywords(List<String> keywords) {
            // Keeps the caller's list itself, so later changes to that list show here.
            this.keywords = keywords;
        }

        /** The white-light picture's file (the path parseResult was given first). */
        public String getWhiteImagePath() {
            // Reads thumbnailPath through getPath.
            return getPath();
        }

        /**
         * Same value as getPath.
         */
        public String getDefaultImagePath() {
            return getPath();
        }

        /**
         * Same value as getPath too.
         */
        public String getFilePath() {
            return getPath();
        }

        public String getPolarizedImagePath() {
            // Returns previewPath, the field setThumbnailPath writes.
            return getThumbnailPath();
        }

        /** The UV picture's file. */
        public String getOtherImagePath() {
            // Reads the path field, which setPreviewPath writes.
            return getPreviewPath();
        }

        public Bitmap getWhiteLightImage() {
            // The bitmap passed to setOriginalBitmap.
            return originalBitmap;
        }

        public Bitmap getPolarizedImage() {
            // The bitmap passed to setThumbnail.
            return thumbnail;
        }

        public Bitmap getUvImage() {
            // The bitmap passed to setMaskBitmap.
            return maskBitmap;
        }

        /** The analysed pictures the engine wrote ("outputImage"). */
        public List<String> getAnalysisImages() {
            // The same list object setKeywords stored, not a copy.
            return keywords;
        }


    }

    /**
     * Every score starts at 0; several have only setters, and several getters further down are
     * aliases of others under other names.
     */
    public static class Score implements Parcelable {

        /**
         * Fields from skin to texture form the first group in the parcel and must keep the same
         * order in writeToParcel and the Parcel constructor.
         */
        private int skin = 0;
        private int poreCleanning = 0;
        private int cleanning = 0;
        private int moisture = 0;
        private int oilLevel = 0;
        private int oilReduce = 0;
        private int skinAge = 0;
        private int blackheadLevel = 0;
        private int blackheadSize = 0;
        private int blackhead = 0;
        private int pigmentationWL = 0;
        private int pigmentationPL = 0;
        private int pigmentation = 0;
        private int sensitivity = 0;
        private int residue = 0;
        private int pore = 0;
        private int sunscreen = 0;
        private int texture = 0;

        /**
         * The second group follows texture in the parcel, in this order.
         */
        private int acneLevel = 0;
        private int wrinkleLevel = 0;
        private int elasticity = 0;
        private int spots = 0;
        private int redness = 0;
        private int sebum = 0;
        private int hydration = 0;
        private int firmness = 0;
        private int dullness = 0;
        private int oiliness = 0;

        public void setFirmness(int firmness) {
            this.firmness = firmness;
        }

        public int getTexture() {
            return texture;
        }

        public void setTexture(int texture) {
            this.texture = texture;
        }

        public int getBlackhead() {
            return blackhead;
        }

        public int getBlackheadLevel() {
            return blackheadLevel;
        }

        public int getBlackheadSize() {
            return blackheadSize;
        }

        public int getMoisture() {
            return moisture;
        }

        public void setAcneLevel(int acneLevel) {
            this.acneLevel = acneLevel;
        }

        public void setCleanning(int cleanning) {
            this.cleanning = cleanning;
        }

        public int getOilLevel() {
            return oilLevel;
        }

        public int getOilReduce() {
            return oilReduce;
        }

        public int getPigmentationPL() {
            return pigmentationPL;
        }

        public int getPigmentationWL() {
            return pigmentationWL;
        }

        public int getPore() {
            return pore;
        }

        public int getResidue() {
            return residue;
        }

        public int getSensitivity() {
            return sensitivity;
        }

        public int getSkin() {
            return skin;
        }

        public int getSunscreen() {
            return sunscreen;
        }

        public void setOiliness(int oiliness) {
            this.oiliness = oiliness;
        }

        public void setSebum(int sebum) {
            this.sebum = sebum;
        }

        public void setDullness(int dullness) {
            this.dullness = dullness;
        }

        public void setRedness(int redness) {
            this.redness = redness;
        }

        public void setMoisture(int moisture) {
            this.moisture = moisture;
        }

        public void setOilLevel(int oilLevel) {
            this.oilLevel = oilLevel;
        }

        public void setOilReduce(int oilReduce) {
            this.oilReduce = oilReduce;
        }

        public void setWrinkleLevel(int wrinkleLevel) {
            this.wrinkleLevel = wrinkleLevel;
        }

        public void setPigmentation(int pigmentation) {
            this.pigmentation = pigmentation;
        }

        public void setPigmentationPL(int pigmentationPL) {
            this.pigmentationPL = pigmentationPL;
        }

        public void setPigmentationWL(int pigmentationWL) {
            this.pigmentationWL = pigmentationWL;
        }

        public void setPore(int pore) {
            this.pore = pore;
        }

        public void setPoreCleanning(int poreCleanning) {
            this.poreCleanning = poreCleanning;
        }

        public void setResidue(int residue) {
            this.residue = residue;
        }

        public void setSpots(int spots) {
            this.spots = spots;
        }

        public void setSensitivity(int sensitivity) {
            this.sensitivity = sensitivity;
        }

        public void setSkin(int skin) {
            this.skin = skin;
        }

        public void setSkinAge(int skinAge) {
            this.skinAge = skinAge;
        }

        public void setHydration(int hydration) {
            this.hydration = hydration;
        }

        public void setSunscreen(int sunscreen) {
            this.sunscreen = sunscreen;
        }

        @Override
        public String toString() {
            // Lists the first group except oilLevel; no field from acneLevel on appears.
            return "Score{" +
                    "Skin=" + skin +
                    ", PoreCleanning=" + poreCleanning +
                    ", Cleanning=" + cleanning +
                    ", Moisture=" + moisture +
                    ", OilReduce=" + oilReduce +
                    ", SkinAge=" + skinAge +
                    ", BlackheadLevel=" + blackheadLevel +
                    ", BlackheadSize=" + blackheadSize +
                    ", Blackhead=" + blackhead +
                    ", PigmentationWL=" + pigmentationWL +
                    ", PigmentationPL=" + pigmentationPL +
                    ", Pigmentation=" + pigmentation +
                    ", Sensitivity=" + sensitivity +
                    ", Residue=" + residue +
                    ", Pore=" + pore +
                    ", Sunscreen=" + sunscreen +
                    ", Texture=" + texture +
                    '}';
        }

        public void setElasticity(int elasticity) {
            this.elasticity = elasticity;
        }

        /**
         * Leaves every score at 0.
         */
        public Score() {
        }

        /**
         * Reads the 28 ints declared above in writeToParcel's order; a missing or swapped read
         * shifts every later value. skin2, wrinkle, poreCleanningLevel and sunscreenLevel stay 0
         * here.
         */
        protected Score(Parcel in) {
            this.skin = in.readInt();
            this.poreCleanning = in.readInt();
            this.cleanning = in.readInt();
            this.moisture = in.readInt();
            this.oilLevel = in.readInt();
            this.oilReduce = in.readInt();
            this.skinAge = in.readInt();
            this.blackheadLevel = in.readInt();
            this.blackheadSize = in.readInt();
            this.blackhead = in.readInt();
            this.pigmentationWL = in.readInt();
            this.pigmentationPL = in.readInt();
            this.pigmentation = in.readInt();
            this.sensitivity = in.readInt();
            this.residue = in.readInt();
            this.pore = in.readInt();
            this.sunscreen = in.readInt();
            this.texture = in.readInt();

            this.acneLevel = in.readInt();
            this.wrinkleLevel = in.readInt();
            this.elasticity = in.readInt();
            this.spots = in.readInt();
            this.redness = in.readInt();
            this.sebum = in.readInt();
            this.hydration = in.readInt();
            this.firmness = in.readInt();
            this.dullness = in.readInt();
            this.oiliness = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // One int per field, skin through texture, then acneLevel through oiliness; a new
            // field must go at the same place here and in the Parcel constructor.
            dest.writeInt(this.skin);
            dest.writeInt(this.poreCleanning);
            dest.writeInt(this.cleanning);
            dest.writeInt(this.moisture);
            dest.writeInt(this.oilLevel);
            dest.writeInt(this.oilReduce);
            dest.writeInt(this.skinAge);
            dest.writeInt(this.blackheadLevel);
            dest.writeInt(this.blackheadSize);
            dest.writeInt(this.blackhead);
            dest.writeInt(this.pigmentationWL);
            dest.writeInt(this.pigmentationPL);
            dest.writeInt(this.pigmentation);
            dest.writeInt(this.sensitivity);
            dest.writeInt(this.residue);
            dest.writeInt(this.pore);
            dest.writeInt(this.sunscreen);
            dest.writeInt(this.texture);

            dest.writeInt(this.acneLevel);
            dest.writeInt(this.wrinkleLevel);
            dest.writeInt(this.elasticity);
            dest.writeInt(this.spots);
            dest.writeInt(this.redness);
            dest.writeInt(this.sebum);
            dest.writeInt(this.hydration);
            dest.writeInt(this.firmness);
            dest.writeInt(this.dullness);
            dest.writeInt(this.oiliness);

        }

        /**
         * Delegates to ScoreCreator.
         */
        public static final Creator<Score> CREATOR = new ScoreCreator();

        /**
         * The overall skin, wrinkle, pore-cleaning and sunscreen levels of the device's score
         * list; they are kept with the result but not parcelled.
         */
        private int skin2;
        private int wrinkle;
        private int poreCleanningLevel;
        private int sunscreenLevel;

        public void setSkin2(int skin2) {
            this.skin2 = skin2;
        }

        public void setWrinkle(int wrinkle) {
            this.wrinkle = wrinkle;
        }

        public void setPoreCleanningLevel(int poreCleanningLevel) {
            this.poreCleanningLevel = poreCleanningLevel;
        }

        public void setSunscreenLevel(int sunscreenLevel) {
            this.sunscreenLevel = sunscreenLevel;
        }

        public int getWater() {
            // Same value as getMoisture.
            return moisture;
        }

        public int getOil() {
            // Same value as getOilLevel.
            return oilLevel;
        }

        public int getGrease() {
            // Same value as getOilReduce.
            return oilReduce;
        }

        public int getSkinColor() {
            // Same value as getSkin.
            return skin;
        }

        public int getBlackHead() {
            // Same value as getBlackhead; only the letter case differs.
            return blackhead;
        }

        public int getDermisBlackHead() {
            // Same value as getBlackheadLevel.
            return blackheadLevel;
        }

        public int getSensitive() {
            // Same value as getSensitivity.
            return sensitivity;
        }

        public int getPigmentSurface() {
            // Same value as getPigmentationWL.
            return pigmentationWL;
        }

        public int getPigmentDermis() {
            // Same value as getPigmentationPL.
            return pigmentationPL;
        }

        public int getPoreState() {
            // Returns poreCleanning, which has no getter under its own name.
            return poreCleanning;
        }

        public void setBlackhead(int blackhead) {
            this.blackhead = blackhead;
        }

        public void setBlackheadLevel(int blackheadLevel) {
            this.blackheadLevel = blackheadLevel;
        }

        public void setBlackheadSize(int blackheadSize) {
            this.blackheadSize = blackheadSize;
        }
    }

    /**
     * Both lists are raw; the typed getters cast them without checking elements, so a list holding
     * other types fails only when an element is used.
     */
    public static class Coordinate implements Parcelable {
        /**
         * Read as a list of Point lists through getPointLists.
         */
        private ArrayList landmarks;
        /**
         * Read as a list of Float lists through getFloatLists.
         */
        private ArrayList contours;

        public Coordinate() {
        }

        public ArrayList getLandmarks() {
            return landmarks;
        }

        public ArrayList getContours() {
            return contours;
        }

        /** The marked points of each region ("location"). */
        @SuppressWarnings("unchecked")
        public ArrayList<ArrayList<android.graphics.Point>> getPointLists() {
            // Same object as getLandmarks; the unchecked cast does no runtime check, so a wrong
            // element type throws ClassCastException only when it is read.
            return landmarks;
        }

        /** The radii of each region ("radius"). */
        @SuppressWarnings("unchecked")
        public ArrayList<ArrayList<Float>> getFloatLists() {
            // Same object as getContours, with the same unchecked cast.
            return contours;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList stores each element with its type, so elements must be values a Parcel can
            // write, such as Parcelables or boxed numbers.
            dest.writeList(this.landmarks);
            dest.writeList(this.contours);
        }

        protected Coordinate(Parcel in) {
            // Reads in write order with this class's loader, which resolves Parcelable elements
            // such as Point; a list written as null comes back null.
            this.landmarks = in.readArrayList(Coordinate.class.getClassLoader());
            this.contours = in.readArrayList(Coordinate.class.getClassLoader());
        }

        /**
         * Delegates to CoordinateCreator.
         */
        public static final Parcelable.Creator<Coordinate> CREATOR = new CoordinateCreator();

        public void setLandmarks(ArrayList landmarks) {
            this.landmarks = landmarks;
        }

        public void setContours(ArrayList contours) {
            this.contours = contours;
        }
    }

    /**
     * Holds a scale, a bias and three pairs of weight and value arrays, all set-only; it is not
     * Parcelable.
     */
    public static class Statistics {
        private double scale;
        private double bias;
        private double[] primaryWeights;
        private double[] secondaryWeights;

        private double[] primaryValues;
        private double[] secondaryValues;

        private double[] tertiaryWeights;
        private double[] tertiaryValues;

        public void setScale(double scale) {
            this.scale = scale;
        }

        public void setBias(double bias) {
            this.bias = bias;
        }

        public void setPrimaryWeights(double[] primaryWeights) {
            // Stores the caller's array itself, as the other array setters do, so later writes to
            // that array show here.
            this.primaryWeights = primaryWeights;
        }

        public void setSecondaryWeights(double[] secondaryWeights) {
            this.secondaryWeights = secondaryWeights;
        }

        public void setTertiaryWeights(double[] tertiaryWeights) {
            this.tertiaryWeights = tertiaryWeights;
        }

        public void setTertiaryValues(double[] tertiaryValues) {
            this.tertiaryValues = tertiaryValues;
        }

        public void setPrimaryValues(double[] primaryValues) {
            this.primaryValues = primaryValues;
        }

        public void setSecondaryValues(double[] secondaryValues) {
            this.secondaryValues = secondaryValues;
        }
    }
}
