/*
 * Turns an analysis result in JSON text into an AnalysisResult. The result holds scores, a photo
 * with keyword strings and the three given paths, and a coordinate with point landmarks and float
 * contours. parseResult pulls the "score", "dimensionScore", "outputImage", "radius" and
 * "location" arrays and hands each to one of the parse methods. Missing or non-numeric entries
 * read through opt calls become 0, NaN or an empty string rather than failing.
 */
package com.zenvonix.cblib.mirror.util;

import android.graphics.Point;

import com.zenvonix.cblib.mirror.common.model.AnalysisResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultFormatter {
    private final String tag = "ResultDataFormatter";// 日志Tag

    public AnalysisResult parseResult(String resultJsonStr, String photoPath, String thumbnailPath, String previewPath) {
        AnalysisResult result = new AnalysisResult();
        // One try covers every step, so an exception stops parsing and leaves later parts unset.
        // For example, a missing "location" key makes parsePointMatrix throw, so the coordinate is
        // never attached while score and photo already are.
        try {
            JSONObject resultObject = new JSONObject(resultJsonStr);
            JSONArray scoreArray = null, outScoreArray = null;// 得分
            JSONArray outputArray = null;
            JSONArray radiusArray = null;
            JSONArray locationArray = null;// 标点数据
            scoreArray = resultObject.optJSONArray("score");
            outScoreArray = resultObject.optJSONArray("dimensionScore");
            outputArray = resultObject.optJSONArray("outputImage");
            radiusArray = resultObject.optJSONArray("radius");
            locationArray = resultObject.optJSONArray("location");
            result.setScore(parseScore(scoreArray, outScoreArray));
            AnalysisResult.Photo photo = new AnalysisResult.Photo();
            // The photo's path fields are the caller's arguments as given; only the keyword list
            // comes from the JSON.
            photo.setKeywords(parseStringList(outputArray));
            photo.setPath(photoPath);
            photo.setThumbnailPath(thumbnailPath);
            photo.setPreviewPath(previewPath);
            result.setPhoto(photo);
            AnalysisResult.Coordinate coordinate = new AnalysisResult.Coordinate();
            coordinate.setLandmarks(parsePointMatrix(locationArray));
            coordinate.setContours(parseFloatMatrix(radiusArray));
            result.setCoordinate(coordinate);
        } catch (Exception e) {
            LogUtils.logError(tag, "e:" + e.toString());
        }
        return result;
    }

    /**
     * 转换JSON数组到 字符串列表
     */
    public List<String> parseStringList(JSONArray outArray) {
        List<String> outList = new ArrayList<String>();
        try {
            // A null array throws inside the try and yields an empty list.
            for (int i = 0; i < outArray.length(); i++) {
                String out = outArray.optString(i);
                outList.add(out);
            }
        } catch (Exception e) {
            LogUtils.logError(tag, "e:" + e.toString());
        }
        return outList;
    }

    /**
     * 转换JSON数组到 浮点二维列表
     */
    public ArrayList<ArrayList<Float>> parseFloatMatrix(JSONArray rootArray) {
        ArrayList<ArrayList<Float>> outLists = new ArrayList<ArrayList<Float>>();
        // The root array must not be null; a missing key makes this throw to parseResult.
        for (int i = 0; i < rootArray.length(); i++) {
            JSONArray contoursArray = rootArray.optJSONArray(i);
            ArrayList<Float> contours = new ArrayList<Float>();
            // An entry that is not an array still adds an empty list, which keeps the inner lists
            // aligned with the outer indexes.
            if (contoursArray != null && contoursArray.length() > 0) {
                for (int j = 0; j < contoursArray.length(); j++) {
                    float contour = (float) contoursArray.optDouble(j);
                    contours.add(contour);
                }
            }
            outLists.add(contours);
        }
        return outLists;
    }

    /**
     * 解析得分数据
     */
    public AnalysisResult.Score parseScore(JSONArray outArray, JSONArray fullArray) {
        AnalysisResult.Score score = new AnalysisResult.Score();
        try {
            // The first 17 entries fill the base fields whenever at least 17 exist. For example,
            // 20 entries fill those 17 and the rest are ignored.
            if (outArray != null && outArray.length() >= 17) {
                score.setSkin2(outArray.optInt(0));
                score.setPoreCleanning(outArray.optInt(1));
                score.setCleanning(outArray.optInt(2));
                score.setMoisture(outArray.optInt(3));
                score.setOilReduce(outArray.optInt(4));
                score.setSkinAge(outArray.optInt(5));
                score.setBlackheadLevel(outArray.optInt(6));
                score.setBlackheadSize(outArray.optInt(7));
                score.setBlackhead(outArray.optInt(8));
                score.setSunscreen(outArray.optInt(9));
                score.setPore(outArray.optInt(10));
                score.setResidue(outArray.optInt(11));
                score.setSensitivity(outArray.optInt(12));
                score.setWrinkleLevel(outArray.optInt(13));
                score.setPoreCleanningLevel(outArray.optInt(14));
                score.setSunscreenLevel(outArray.optInt(15));
                score.setTexture(outArray.optInt(16));
            }
            // oilLevel is read only at exactly 18 entries, so 17 or 19 entries leave it unset.
            if (outArray != null && outArray.length() == 18) {
                score.setOilLevel(outArray.optInt(17));
            }
            // The dimension scores need exactly 10 entries; 9 or 11 leave all ten fields unset.
            if (fullArray != null && fullArray.length() == 10) {
                score.setSkin(fullArray.optInt(0));
                score.setWrinkle(fullArray.optInt(1));
                score.setElasticity(fullArray.optInt(2));
                score.setSpots(fullArray.optInt(3));
                score.setRedness(fullArray.optInt(4));
                score.setSebum(fullArray.optInt(5));
                score.setHydration(fullArray.optInt(6));
                score.setFirmness(fullArray.optInt(7));
                score.setDullness(fullArray.optInt(8));
                score.setOiliness(fullArray.optInt(9));
            }
        } catch (Exception e) {
            LogUtils.logError(tag, "e:" + e.toString());
        }
        return score;
    }

    /**
     * 转换JSON数组到 点矩阵
     */
    public ArrayList<ArrayList<Point>> parsePointMatrix(JSONArray rootArray) {
        ArrayList<ArrayList<Point>> outLists = new ArrayList<ArrayList<Point>>();
        // Each outer entry is one group of points, and each point is a two-element [x, y] array.
        for (int i = 0; i < rootArray.length(); i++) {
            ArrayList<Point> points = new ArrayList<Point>();
            JSONArray pointsArray = rootArray.optJSONArray(i);

            if (pointsArray != null && pointsArray.length() > 0) {
                for (int j = 0; j < pointsArray.length(); j++) {
                    JSONArray array = pointsArray.optJSONArray(j);
                    // optInt truncates fractions, so [12.7, 5.2] becomes Point(12, 5). A point
                    // entry that is not an array throws here and ends parseResult's try.
                    int x = array.optInt(0);
                    int y = array.optInt(1);
                    Point pt = new Point(x, y);
                    points.add(pt);
                }
            }

            outLists.add(points);
        }

        return outLists;
    }
}
