/*
 * Groups two small generic holders for login screens. BannerBean wraps one image reference for a
 * banner page. DeviceBean pairs an image with a user device number and a checked flag that list
 * selection toggles. The image type T is left open, so a caller can pass a drawable resource id or
 * another kind of image reference.
 */
package com.zenvonix.user.model.bean;

public class LoginBean {

    public static class BannerBean<T> {

        private T imagePath;

        public BannerBean(T imagePath) {
            this.imagePath = imagePath;

        }

        public T getImagePath() {
            return imagePath;
        }

        public void setImagePath(T imagePath) {
            this.imagePath = imagePath;
        }
    }

    public static class DeviceBean<T> {

        private T imagePath;
        private int userDeviceNo;
        private boolean isChecked;

        /**
         * A new device always starts unchecked until setChecked changes it.
         */
        public DeviceBean(T imagePath, int userDeviceNo) {
            this.imagePath = imagePath;
            this.isChecked = false;
            this.userDeviceNo = userDeviceNo;
        }

        public T getImagePath() {
            return imagePath;
        }

        public int getUserDeviceNo() {
            return userDeviceNo;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setImagePath(T imagePath) {
            this.imagePath = imagePath;
        }

        public void setUserDeviceNo(int userDeviceNo) {
            this.userDeviceNo = userDeviceNo;
        }
    }
}
