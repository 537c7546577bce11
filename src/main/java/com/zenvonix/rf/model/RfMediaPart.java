/*
 * Holds the media resources of one part, with three nested bean types that pair video and audio
 * references in different shapes. All four classes are Parcelable so they can travel in a Bundle
 * or Intent; RfMediaPart writes its nested beans through their own writeToParcel and rebuilds them
 * through their CREATOR or class loader. Each reader must mirror its writer field by field in the
 * same order, since a Parcel carries no field names.
 */
package com.zenvonix.rf.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RfMediaPart implements Parcelable {

    private String beforeAudio;
    private ReadyBean ready;
    private NurseBean nurse;
    private String annotation;
    private List<PrepareBean> prepare;

    public String getAnnotation() {
        return annotation;
    }

    public String getBeforeAudio() {
        return beforeAudio;
    }

    public NurseBean getNurse() {
        return nurse;
    }

    public List<PrepareBean> getPrepare() {
        return prepare;
    }

    public ReadyBean getReady() {
        return ready;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public void setBeforeAudio(String beforeAudio) {
        this.beforeAudio = beforeAudio;
    }

    public void setNurse(NurseBean nurse) {
        this.nurse = nurse;
    }

    public void setPrepare(List<PrepareBean> prepare) {
        this.prepare = prepare;
    }

    public void setReady(ReadyBean ready) {
        this.ready = ready;
    }

    /**
     * The only constructor reads a Parcel; each read matches the write at the same position in
     * writeToParcel, and reordering either side shifts every later value.
     */
    protected RfMediaPart(Parcel in) {
        beforeAudio = in.readString();
        // readParcelable needs the nested class's loader to find its CREATOR; a null written by
        // writeParcelable reads back as null.
        ready = in.readParcelable(ReadyBean.class.getClassLoader());
        nurse = in.readParcelable(NurseBean.class.getClassLoader());
        annotation = in.readString();
        // Pairs with writeTypedList below; a null list is written as length -1 and comes back as
        // null, not as an empty list.
        prepare = in.createTypedArrayList(PrepareBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(beforeAudio);
        // flags are passed on so nested beans see the same write context.
        dest.writeParcelable(ready, flags);
        dest.writeParcelable(nurse, flags);
        dest.writeString(annotation);
        dest.writeTypedList(prepare);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<RfMediaPart> CREATOR = new Creator<RfMediaPart>() {
        @Override
        public RfMediaPart createFromParcel(Parcel in) {
            return new RfMediaPart(in);
        }

        @Override
        public RfMediaPart[] newArray(int size) {
            // Used by Parcel when unmarshalling arrays of this type.
            return new RfMediaPart[size];
        }
    };

    /**
     * Video and audio are both lists of strings here, unlike ReadyBean and PrepareBean.
     */
    public static class NurseBean implements Parcelable {

        private List<String> video;
        private List<String> audio;

        public List<String> getAudio() {
            return audio;
        }

        public List<String> getVideo() {
            return video;
        }

        public void setAudio(List<String> audio) {
            this.audio = audio;
        }

        public void setVideo(List<String> video) {
            this.video = video;
        }

        protected NurseBean(Parcel in) {
            // Read in the order writeToParcel writes, video first; createStringArrayList returns
            // null for a list written as null.
            video = in.createStringArrayList();
            audio = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(video);
            dest.writeStringList(audio);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NurseBean> CREATOR = new Creator<NurseBean>() {
            @Override
            public NurseBean createFromParcel(Parcel in) {
                return new NurseBean(in);
            }

            @Override
            public NurseBean[] newArray(int size) {
                return new NurseBean[size];
            }
        };
    }

    public static class ReadyBean implements Parcelable {

        private String video;
        private List<String> audio;

        public List<String> getAudio() {
            return audio;
        }

        public String getVideo() {
            return video;
        }

        public void setAudio(List<String> audio) {
            this.audio = audio;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * Reads the single video string before the audio list, matching writeToParcel.
         */
        protected ReadyBean(Parcel in) {
            video = in.readString();
            audio = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(video);
            dest.writeStringList(audio);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ReadyBean> CREATOR = new Creator<ReadyBean>() {
            @Override
            public ReadyBean createFromParcel(Parcel in) {
                return new ReadyBean(in);
            }

            @Override
            public ReadyBean[] newArray(int size) {
                return new ReadyBean[size];
            }
        };
    }

    /**
     * Both video and audio are single strings, so the bean is written with two writeString calls
     * and read back the same way.
     */
    public static class PrepareBean implements Parcelable {

        private String video;
        private String audio;

        public String getAudio() {
            return audio;
        }

        public String getVideo() {
            return video;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * The order video then audio must match writeToParcel; a swap would silently exchange the
         * two values on read.
         */
        protected PrepareBean(Parcel in) {
            video = in.readString();
            audio = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(video);
            dest.writeString(audio);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This CREATOR is passed directly to createTypedArrayList in RfMediaPart's constructor.
         */
        public static final Creator<PrepareBean> CREATOR = new Creator<PrepareBean>() {
            @Override
            public PrepareBean createFromParcel(Parcel in) {
                return new PrepareBean(in);
            }

            @Override
            public PrepareBean[] newArray(int size) {
                return new PrepareBean[size];
            }
        };
    }
}
