/*
 * Model for route content beyond the basic route. It holds a title, a jump target string, several
 * text lists and a list of steps, and each step holds reasons made of a name and an image. All
 * three classes are Parcelable: each writes its fields in a fixed order that its CREATOR reads
 * back in the same order, with nested lists carried by writeList and restored using the element
 * class's loader. The outer object also carries a random index that is chosen at construction and
 * preserved through parceling.
 */
package com.zenvonix.detection.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 判断路由基本路由之外的模型
 * 对应的 json 解析类
 */

public class PathMode implements Parcelable {
    /**
     * Math.random() yields a value in [0, 1), so times 3 it lies in [0, 3), and the int cast
     * truncates it to 0, 1 or 2. For example, 0.74 gives 2.22, which becomes 2.
     */
    public int random = (int) (Math.random() * 3);                    // 0 , 1 , 2
    String title;
    String jumpTap;
    List<PathModeItem> step;                   // title describe ,reason ->(name image)
    List<String> text;
    List<String> topText;
    List<String> analysisText;

    public List<String> getAnalysisText() {
        return analysisText;
    }

    public String getJumpTap() {
        return jumpTap;
    }

    public List<PathModeItem> getStep() {
        return step;
    }

    public List<String> getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTopText() {
        return topText;
    }

    public void setAnalysisText(List<String> analysisText) {
        this.analysisText = analysisText;
    }

    public void setJumpTap(String jumpTap) {
        this.jumpTap = jumpTap;
    }

    public void setStep(List<PathModeItem> step) {
        this.step = step;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopText(List<String> topText) {
        this.topText = topText;
    }

    /**
     * Shows only title and step; jumpTap, random and the three text lists are left out.
     */
    @Override
    public String toString() {
        return "PathMode{" +
                "title='" + title + '\'' +
                ", step=" + step +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order, random first and step last, must match the reads in CREATOR.createFromParcel
     * exactly. The step list is written last even though it is declared before the text lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.random);
        dest.writeString(this.title);
        dest.writeString(this.jumpTap);
        dest.writeList(this.text);
        dest.writeList(this.topText);
        dest.writeList(this.analysisText);
        // writeList writes each PathModeItem as a Parcelable, which is why the reader supplies
        // PathModeItem's class loader to resolve the elements.
        dest.writeList(this.step);
    }

    public PathMode() {
    }

    public static final Creator<PathMode> CREATOR = new Creator<PathMode>() {
        @Override
        public PathMode createFromParcel(Parcel source) {
            // The default constructor draws a fresh random value, which the next line replaces
            // with the parceled one so the index survives the round trip.
            PathMode pathMode = new PathMode();
            pathMode.random = source.readInt();
            pathMode.setTitle(source.readString());
            pathMode.setJumpTap(source.readString());
            // readArrayList returns null when a null list was written, so after unparceling these
            // getters can return null just as before.
            pathMode.setText(source.readArrayList(String.class.getClassLoader()));
            pathMode.setTopText(source.readArrayList(String.class.getClassLoader()));
            pathMode.setAnalysisText(source.readArrayList(String.class.getClassLoader()));
            pathMode.setStep(source.readArrayList(PathModeItem.class.getClassLoader()));
            return pathMode;
        }

        @Override
        public PathMode[] newArray(int size) {
            return new PathMode[size];
        }
    };

    /**
     * One step of the route, holding a title, a description and its reasons. It parcels stepTitle,
     * describe and reason in that order, and its CREATOR reads them back the same way.
     */
    public static class PathModeItem implements Parcelable {
        String stepTitle;
        String describe;
        List<ItemModeItem> reason;

        public String getDescribe() {
            return describe;
        }

        public List<ItemModeItem> getReason() {
            return reason;
        }

        public String getStepTitle() {
            return stepTitle;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setReason(List<ItemModeItem> reason) {
            this.reason = reason;
        }

        public void setStepTitle(String stepTitle) {
            this.stepTitle = stepTitle;
        }

        @Override
        public String toString() {
            return "PathModeItem{" +
                    "stepTitle='" + stepTitle + '\'' +
                    ", describe='" + describe + '\'' +
                    ", reason=" + reason +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.stepTitle);
            dest.writeString(this.describe);
            dest.writeList(this.reason);
        }

        public static final Creator<PathModeItem> CREATOR = new Creator<PathModeItem>() {
            @Override
            public PathModeItem createFromParcel(Parcel source) {
                PathModeItem pathModeItem = new PathModeItem();
                pathModeItem.setStepTitle(source.readString());
                pathModeItem.setDescribe(source.readString());
                // ItemModeItem's class loader lets the Parcel find that class's CREATOR for each
                // element of the reason list.
                pathModeItem.setReason(source.readArrayList(ItemModeItem.class.getClassLoader()));
                return pathModeItem;
            }

            @Override
            public PathModeItem[] newArray(int size) {
                return new PathModeItem[size];
            }
        };
    }

    /**
     * A single reason entry made of a name and an image string, parceled as name and then image.
     */
    public static class ItemModeItem implements Parcelable {
        String name;
        String image;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "ItemModeItem{" +
                    "name='" + name + '\'' +
                    ", image='" + image + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.image);
        }

        public static final Creator<ItemModeItem> CREATOR = new Creator<ItemModeItem>() {
            @Override
            public ItemModeItem createFromParcel(Parcel source) {
                ItemModeItem itemModeItem = new ItemModeItem();
                itemModeItem.setName(source.readString());
                itemModeItem.setImage(source.readString());
                return itemModeItem;
            }

            @Override
            public ItemModeItem[] newArray(int size) {
                return new ItemModeItem[size];
            }
        };
    }
}
