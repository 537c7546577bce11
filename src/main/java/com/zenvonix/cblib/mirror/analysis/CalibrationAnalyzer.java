/*
 * Runs one device calibration pass synchronously on the calling thread. analyze picks the bitmap
 * named by imgType and checks it along with a nine-element params array. It may then run the
 * matching native auto exposure/white balance routine, followed by a sharpness or uniformity
 * evaluation chosen by the global CalibrationConfig.mode. Results go into an AnalysisResult whose
 * Photo holds the three input bitmaps and whose Statistics holds the numbers. A failed check fires
 * onError and returns; otherwise onSuccess fires at the end.
 */
package com.zenvonix.cblib.mirror.analysis;

import android.graphics.Bitmap;

import com.zenvonix.cblib.mirror.callback.Callback2;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.cblib.mirror.config.CalibrationConfig;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;
import com.zenvonix.nativelib.skin.DeviceCalibrationLib;

import java.util.Arrays;

public class CalibrationAnalyzer {

    /**
     * 判断底层算法校准功能是否可用
     *
     * @return true: 可用
     * false: 不可用
     */
    public static boolean isCalibrationSupported() {
        // Reports whether the calibration native library could be loaded; analyze does not consult
        // this itself.
        return DeviceCalibrationLib.loadNativeLibrary();
    }


    /**
     * 分析接口
     *
     * @param bmp_white
     * @param bmp_pl
     * @param bmp_uv
     * @param params
     * @param imgType
     * @param callback
     */
    public void analyze(Bitmap bmp_white, Bitmap bmp_pl, Bitmap bmp_uv, double[] params, int imgType, Callback2.CompletionCallback<AnalysisResult> callback) {
        Bitmap theBitmap = null;
        // The output arrays start at zero, so when mode is not CALIBRATION_VALUATION the native
        // routine is skipped and the statistics receive {0, 0, 0}.
        double[] retArry1 = {0.0, 0.0, 0.0};
        double[] retArry2 = {0.0, 0.0, 0.0};
        // Receives the evaluation output; only element 0 is read afterwards.
        double[] auxiliaryEvaluationArry = {0.0, 0.0, 0.0};

        AnalysisResult analysisResult = new AnalysisResult();
        AnalysisResult.Photo photo = new AnalysisResult.Photo();
        // Photo is filled from all three inputs before any validation, whichever imgType is being
        // analyzed.
        photo.setOriginalBitmap(bmp_white);
        photo.setThumbnail(bmp_pl);
        photo.setMaskBitmap(bmp_uv);
        AnalysisResult.Statistics metrics = new AnalysisResult.Statistics();

        // Each image type needs its own bitmap to be non-null and params to have length exactly 9.
        // For example, a white request with an 8-element params gets onError "parameters error!"
        // and nothing else runs. If imgType matches none of the three codes, no check runs and
        // theBitmap stays null.
        if (imgType == CBDetectionType.DetectionTypeWhite.getCode()) {
            if (bmp_white!= null) {
                if (params!=null&&params.length==9) {
                    theBitmap = bmp_white;
                    if (CalibrationConfig.mode == CalibrationConfig.CALIBRATION_VALUATION) {
                        DeviceCalibrationLib.autosetexpwbBitmap(bmp_white, params, retArry1, retArry2); // 白光校准接口
                    }
                    // White light fills the primary and secondary values, polarized fills the
                    // primary and secondary weights, and UV fills the tertiary weights (first
                    // array) and tertiary values (second array).
                    metrics.setPrimaryValues(retArry1);
                    metrics.setSecondaryValues(retArry2);
                }else{
                    if (callback != null) {
                        callback.onError(new IllegalArgumentException("parameters error!"));
                    }
                    return;
                }

            }else{
                if (callback != null) {
                    callback.onError(new IllegalArgumentException("null bitmap error!"));
                }
                return;
            }
        } else if (imgType == CBDetectionType.DetectionTypePolarized.getCode()) {
            if (bmp_pl!= null) {
                if (params!=null&&params.length==9){
                    theBitmap = bmp_pl;
                    if (CalibrationConfig.mode == CalibrationConfig.CALIBRATION_VALUATION) {
                        DeviceCalibrationLib.PLautosetexpwbBitmap(bmp_pl, params, retArry1, retArry2); // 偏光校准接口
                    }
                    metrics.setPrimaryWeights(retArry1);
                    metrics.setSecondaryWeights(retArry2);

                }else{
                    if (callback != null) {
                        callback.onError(new IllegalArgumentException("parameters error!"));
                    }
                    return;
                }


            }else{
                if (callback != null) {
                    callback.onError(new IllegalArgumentException("null bitmap error!"));
                }
                return;            }
        } else if (imgType == CBDetectionType.DetectionTypeUV.getCode()) {
            //uv测试图：
            if (bmp_uv!= null) {
                if (params!=null&&params.length==9) {
                    theBitmap = bmp_uv;

                    if (CalibrationConfig.mode == CalibrationConfig.CALIBRATION_VALUATION) {
                        DeviceCalibrationLib.UVautosetexpwbBitmap(bmp_uv, params, retArry1, retArry2); // UV校准接口
                    }

                    metrics.setTertiaryWeights(retArry1);
                    metrics.setTertiaryValues(retArry2);
                }else{
                    if (callback != null) {
                        callback.onError(new IllegalArgumentException("parameters error!"));
                    }
                    return;
                }

            }else{
                if (callback != null) {
                    callback.onError(new IllegalArgumentException("null bitmap error!"));
                }
                return;                }
        }

        // Evaluation depends only on the global mode. 21 and 22 both run the sharpness evaluation
        // and store element 0 as scale. 3 runs the uniformity evaluation and stores element 0 as
        // bias. Any other mode, including VALUATION (1) and the initial 0, adds no evaluation.
        switch (CalibrationConfig.mode) {
            case CalibrationConfig.CALIBRATION_SCALE:
            case CalibrationConfig.CALIBRATION_DEFINITION: {
                int retA = DeviceCalibrationLib.definitionEvaBitmap(theBitmap, auxiliaryEvaluationArry); // 清晰度评价接口
                // A return of -1 leaves scale unset, but the result is still delivered through
                // onSuccess.
                if(retA != -1 && auxiliaryEvaluationArry.length > 0){
                    metrics.setScale(auxiliaryEvaluationArry[0]);
                    LogUtils.logInfo("DeviceCalibration", "definitionEva:"+Arrays.toString(auxiliaryEvaluationArry));
                }

                break;
            }
            case CalibrationConfig.CALIBRATION_UNIFORMITY: {
                int retA = DeviceCalibrationLib.uniformityEvaBitmap(theBitmap, auxiliaryEvaluationArry); // 均匀度评价接口
                if(retA != -1 && auxiliaryEvaluationArry.length > 0){
                    metrics.setBias(auxiliaryEvaluationArry[0]); // 均匀度偏差值
                    LogUtils.logInfo("DeviceCalibration", "uniformityEva:"+Arrays.toString(auxiliaryEvaluationArry));

                }

                break;
            }
            default:
                break;

        }

        clearBitmap(theBitmap);
        //拼装结果
        analysisResult.setPhoto(photo);
        analysisResult.setMetrics(metrics);
        //CallBack
        if (callback != null) {
            callback.onSuccess(analysisResult);
        }
    }

    private void clearBitmap(Bitmap bitmap) {
        // 目前不做处理
    }
}
