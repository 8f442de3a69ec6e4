// Stand-in for Huawei ML Kit's MLImageSegmentationSetting: analyzer type and exactness.
package com.huawei.hms.mlsdk.imgseg;

public final class MLImageSegmentationSetting {
    public final int analyzerType;
    public final boolean exact;

    MLImageSegmentationSetting(int analyzerType, boolean exact) {
        this.analyzerType = analyzerType;
        this.exact = exact;
    }

    public static final class Factory {
        int analyzerType;
        boolean exact;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public Factory setExact(boolean exact) {
            this.exact = exact;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType, exact);
        }
    }
}
