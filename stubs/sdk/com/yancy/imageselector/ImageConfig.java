/*
 * Stand-in for the image selector library's settings, built with ImageConfig.Builder. The picker
 * (ImageSelectorActivity, the stand-in) uses the loader, single or multiple choice with its
 * maximum, the title colours and the status bar colour; filePath names one more folder it looks
 * in for pictures. crop() and showCamera() are accepted, but the stand-in neither crops nor opens
 * the camera. Results come back for request 1002.
 */
package com.yancy.imageselector;

public class ImageConfig {

    public static final int REQUEST_CODE = 1002;

    private final ImageLoader imageLoader;
    private final boolean mutiSelect;
    private final int maxSize;
    private final int steepToolBarColor;
    private final int titleBgColor;
    private final int titleTextColor;
    private final int titleSubmitTextColor;
    private final String filePath;

    private ImageConfig(Builder b) {
        imageLoader = b.imageLoader;
        mutiSelect = b.mutiSelect;
        maxSize = b.mutiSelect ? b.maxSize : 1;
        steepToolBarColor = b.steepToolBarColor;
        titleBgColor = b.titleBgColor;
        titleTextColor = b.titleTextColor;
        titleSubmitTextColor = b.titleSubmitTextColor;
        filePath = b.filePath;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getSteepToolBarColor() {
        return steepToolBarColor;
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getTitleSubmitTextColor() {
        return titleSubmitTextColor;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    public static class Builder {
        private final ImageLoader imageLoader;
        private boolean mutiSelect = true;
        private int maxSize = 9;
        private int steepToolBarColor = 0xFF3F51B5;
        private int titleBgColor = 0xFF3F51B5;
        private int titleTextColor = 0xFFFFFFFF;
        private int titleSubmitTextColor = 0xFFFFFFFF;
        private String filePath;

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public Builder singleSelect() {
            mutiSelect = false;
            return this;
        }

        public Builder mutiSelect() {
            mutiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int size) {
            maxSize = size;
            return this;
        }

        /** Accepted; the stand-in does not crop. */
        public Builder crop() {
            return this;
        }

        /** Accepted; the stand-in offers no camera. */
        public Builder showCamera() {
            return this;
        }

        /** A folder under external storage where pictures are also looked for. */
        public Builder filePath(String path) {
            filePath = path;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
