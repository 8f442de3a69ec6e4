// Stand-in for Huawei ML Kit's MLImageSegmentationSetting: the stand-in analyzer needs no options.
package com.huawei.hms.mlsdk.imgseg;

public final class MLImageSegmentationSetting {
    public static final class Factory {
        /**
         * The argument is ignored here, while ML Kit stores it in the setting.
         */
        public Factory setAnalyzerType(int analyzerType) {
            return this;
        }

        public Factory setExact(boolean exact) {
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting();
        }
    }
}
