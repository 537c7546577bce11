/*
 * Turns one mirror AnalysisResult into a list of DetDataSectionMode sections that carry score
 * rows, photos, analysis image strings and circle data. buildSections takes its group list from
 * the detection code of the dimension given at construction, then hands off to buildSectionsFor.
 * buildSectionsFor switches on that same field: a single dimension gives one section, and
 * GroupDimensionAll gives one section for each entry of the group array. Each section comes from
 * createSectionMode, all of them sharing one Date, and a fill method then adds rows from
 * createRowMode, keyed by child dimension code. Photos and analysis images are picked by fixed
 * index from the result's photo data. The mirror generation is read from AppPrefs each time a
 * section or row is created.
 */
package com.zenvonix.detection.analysis;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;
import com.zenvonix.detection.data.AnalysisResultHelper;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.model.DataRowMode;
import com.zenvonix.detection.model.DetDataSectionMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 检测数据-返回数据映射类
 */
public class AnalysisResultMapper {

    /**
     * Set only in the constructor in this code. It picks the branch in buildSectionsFor, and
     * through buildSections it also picks which group list is derived.
     */
    private GroupDataDimension dimension;

    public AnalysisResultMapper(GroupDataDimension dimension) {
        this.dimension = dimension;
    }

    /**
     * 构造数据模型
     * @param result
     * @return
     */
    public List<DetDataSectionMode> buildSections(AnalysisResult result) {
        // Maps the field's detection code to a CBDetectionType and then to an array of group
        // dimensions. buildSectionsFor reads that array only in its GroupDimensionAll branch and
        // ignores it for every single-item dimension.
        GroupDataDimension[] groupDimensions = DetectionTypeMapper.toDimensions(CBDetectionType.fromCode(dimension.getDetectionCode()));
        return buildSectionsFor(result, groupDimensions);
    }

    /**
     * 构造返回的数据会话
     * @param result
     * @param groups
     * @return
     */
    public List<DetDataSectionMode> buildSectionsFor(AnalysisResult result, GroupDataDimension[] groups) {
        // One Date is shared by every section and row built in this call, so they all carry the
        // same test time even when several groups are filled.
        Date date = new Date();
        List<DetDataSectionMode> sectionModeList = new ArrayList<DetDataSectionMode>();
        // Switches on the field, not on the groups argument. An enum constant with no case here
        // falls through and returns an empty list, and a null field makes the enum switch throw
        // NullPointerException.
        switch (dimension) {
            // 单项检测
            case GroupDimensionMoist:
                DetDataSectionMode moist = createSectionMode(dimension ,date);
                fillMoist(moist ,result);
                sectionModeList.add(moist);
                break;
            case GroupDimensionSkinColor:
                DetDataSectionMode skinColor = createSectionMode(dimension ,date);
                fillSkinColor(skinColor ,result);
                sectionModeList.add(skinColor);
                break;
            case GroupDimensionBlackHead:
                DetDataSectionMode blackhead = createSectionMode(dimension ,date);
                fillBlackHead(blackhead ,result);
                sectionModeList.add(blackhead);
                break;
            case GroupDimensionSensitive:
                DetDataSectionMode sensitive = createSectionMode(dimension, date);
                fillSensitive(sensitive ,result);
                sectionModeList.add(sensitive);
                break;
            case GroupDimensionPigment:
                DetDataSectionMode pigment = createSectionMode(dimension, date);
                fillPigment(pigment ,result);
                sectionModeList.add(pigment);
                break;
            case GroupDimensionClean:
                DetDataSectionMode clean = createSectionMode(dimension, date);
                fillClean(clean ,result);
                sectionModeList.add(clean);
                break;
            case GroupDimensionSunscreens:
                // Passes the constant by name, which is the same value as dimension inside this
                // case.
                DetDataSectionMode sunScreen = createSectionMode(GroupDataDimension.GroupDimensionSunscreens, date);
                fillSunscreens(sunScreen ,result);
                sectionModeList.add(sunScreen);
                break;
            case GroupDimensionSilky:
                DetDataSectionMode silky = createSectionMode(dimension ,date);
                fillSilky(silky ,result);
                sectionModeList.add(silky);
                break;
            case GroupDimensionCompactness:
                DetDataSectionMode compactness = createSectionMode(dimension ,date);
                fillCompactness(compactness ,result);
                sectionModeList.add(compactness);
                break;

            // 全项检测
            case GroupDimensionAll:
                // The loop variable shadows the field, so createSectionMode and the inner switch
                // see each array entry rather than GroupDimensionAll. A null groups array throws
                // here, but only in this branch.
                for (GroupDataDimension dimension : groups) {
                    DetDataSectionMode sectionMode = createSectionMode(dimension, date);
                    switch (dimension) {
                        case GroupDimensionMoist:
                            fillMoist(sectionMode ,result);
                            break;
                        case GroupDimensionSkinColor:
                            fillSkinColor(sectionMode ,result);
                            break;
                        case GroupDimensionBlackHead:
                            fillBlackHead(sectionMode, result);
                            break;
                        case GroupDimensionSensitive:
                            fillSensitive(sectionMode, result);
                            break;
                        case GroupDimensionPigment:
                            fillPigment(sectionMode ,result);
                            break;
                        case GroupDimensionClean:
                            fillClean(sectionMode, result);
                            break;
                        case GroupDimensionSunscreens:
                            fillSunscreens(sectionMode, result);
                            break;
                        case GroupDimensionSilky:
                            fillSilky(sectionMode, result);
                            break;
                        case GroupDimensionCompactness:
                            fillCompactness(sectionMode, result);
                            break;
                    }

                    // Added whether or not a case matched, so an entry without a fill case, such
                    // as the newer mirror dimensions, still yields a section with no rows or
                    // images. The same holds when result is null.
                    sectionModeList.add(sectionMode);
                }
                break;

            // 镜2.0
            case GroupDimensionNewBlackHead:
                // The newer-mirror dimensions are handled only as single dimensions; the
                // GroupDimensionAll loop has no case for them.
                DetDataSectionMode newBlackHead = createSectionMode(dimension, date);
                fillNewBlackHead(newBlackHead, result);
                sectionModeList.add(newBlackHead);
                break;
            case GroupDimensionNewSunscreens:
                DetDataSectionMode newSunscreens = createSectionMode(dimension, date);
                fillNewSunscreens(newSunscreens, result);
                sectionModeList.add(newSunscreens);
                break;
            case GroupDimensionMuscleAge:
                DetDataSectionMode muscleAge = createSectionMode(dimension, date);
                fillMuscleAge(muscleAge, result);
                sectionModeList.add(muscleAge);
                break;
        }

        // May be empty when the field matches no case, or when the group array for
        // GroupDimensionAll is empty.
        return sectionModeList;
    }

    /**
     * 保水
     * @param sectionMode
     * @param result
     */
    private void fillMoist(DetDataSectionMode sectionMode, AnalysisResult result) {
        // A null result leaves the section without rows or images, but the caller still adds that
        // empty section to the list.
        if(result == null) return;
        SparseArray<DataRowMode> rowModes = new SparseArray<DataRowMode>();

        // 保水 检测结果值
        int waterScore = result.getScore().getWater();
        DataRowMode waterRowMode = createRowMode(GroupDataDimension.GroupDimensionMoist, ChildDataDimension.ChildDimensionWater, waterScore, sectionMode.getTestDate());
        // 皮脂 检测结果值
        int oilcScore = result.getScore().getOil();
        DataRowMode oilnRowMode = createRowMode(GroupDataDimension.GroupDimensionMoist, ChildDataDimension.ChildDimensionOil, oilcScore, sectionMode.getTestDate());

        // Rows are keyed by child dimension code; a second put with an equal code would replace
        // the first row.
        rowModes.put(waterRowMode.getDataDimension().getCode(), waterRowMode);
        rowModes.put(oilnRowMode.getDataDimension().getCode(), oilnRowMode);
        sectionMode.setRowModes(rowModes);

        // Unlike the fills that guard the whole photo block, this calls addDataImageMode even when
        // the photo is missing, passing a null bitmap to the builder.
        Bitmap bitmapPL = result.getPhoto() != null ? result.getPhoto().getPolarizedImage() : null;// 偏光图
        sectionMode.addDataImageMode(DataImageMode.builder(bitmapPL, DataImageMode.ImageType.ImageTypePL));
    }

    /**
     * 肤色
     *
     * @param sectionMode
     * @param result
     */
    private void fillSkinColor(DetDataSectionMode sectionMode, AnalysisResult result) {
        if (result == null) return;
        SparseArray<DataRowMode> rowModes = new SparseArray<DataRowMode>();

        // 肤色 检测结果值
        int skColor = result.getScore().getSkinColor();
        DataRowMode skColorRowMode = createRowMode(GroupDataDimension.GroupDimensionSkinColor, ChildDataDimension.ChildDimensionSkinColor, skColor, sectionMode.getTestDate());

        rowModes.put(skColorRowMode.getDataDimension().getCode(), skColorRowMode);
        sectionMode.setRowModes(rowModes);

        // Same pattern as fillMoist: one white-light image entry is added whether or not the photo
        // exists.
        Bitmap bitmapWL = result.getPhoto() != null ? result.getPhoto().getWhiteLightImage() : null;
        sectionMode.addDataImageMode(DataImageMode.builder(bitmapWL , DataImageMode.ImageType.ImageTypeWL));
    }

    /**
     * 黑头
     * @param sectionMode
     * @param result
     */
    private void fillBlackHead(DetDataSectionMode sectionMode, AnalysisResult result) {
        if(result == null) return;
        SparseArray<DataRowMode> rowModes = new SparseArray<DataRowMode>();


        // 黑头 检测结果值
        int blakHScore = result.getScore().getBlackHead();
        DataRowMode blakeHRowMode = createRowMode(GroupDataDimension.GroupDimensionBlackHead, ChildDataDimension.ChildDimensionBlackHead, blakHScore, sectionMode.getTestDate());
        // 毛孔 检测结果值
        int rorenScore = result.getScore().getPore();
        DataRowMode rorenRowMode = createRowMode(GroupDataDimension.GroupDimensionBlackHead, ChildDataDimension.ChildDimensionPore, rorenScore, sectionMode.getTestDate());

        rowModes.put(blakeHRowMode.getDataDimension().getCode(), blakeHRowMode);
        rowModes.put(rorenRowMode.getDataDimension().getCode(), rorenRowMode);
        sectionMode.setRowModes(rowModes);

        // When the photo is absent, no images are added, but the circle data below is still
        // attached.
        if (result.getPhoto() != null) {
            Bitmap bitmapWL = result.getPhoto().getWhiteLightImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapWL, DataImageMode.ImageType.ImageTypeWL));
            Bitmap bitmapUV = result.getPhoto().getUvImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapUV, DataImageMode.ImageType.ImageTypeUV));

            List<String> photoDatas = result.getPhoto().getAnalysisImages();
            // The size check guards the index it reads: index 1 needs at least two entries, so a
            // list with one entry adds no analysis image.
            if (photoDatas !=null && photoDatas.size() > 1) {
                String facesAnalysis = photoDatas.get(1);// Face分析图
                sectionMode.addAnalysisImageMode(facesAnalysis);
            }
        }
        // Radius and location lists both come from helper slot 1 and are tagged UV;
        // loadDataCircleResult runs only after both are added, and it runs whether or not a photo
        // exists.
        sectionMode.addRadius(AnalysisResultHelper.getFloatList(result, 1), DataImageMode.ImageType.ImageTypeUV);
        sectionMode.addLocation(AnalysisResultHelper.getPointList(result, 1), DataImageMode.ImageType.ImageTypeUV);
        sectionMode.loadDataCircleResult();
    }

    /**
     * 敏感肌
     * @param sectionMode
     * @param result
     */
    private void fillSensitive(DetDataSectionMode sectionMode, AnalysisResult result) {
        if(result == null) return;
        SparseArray<DataRowMode> rowModes = new SparseArray<DataRowMode>();

        // 敏感肌 检测结果值
        int sensiScore = result.getScore().getSensitive();
        DataRowMode sensiRowMode = createRowMode(GroupDataDimension.GroupDimensionSensitive, ChildDataDimension.ChildDimensionSensitive, sensiScore, sectionMode.getTestDate());
        rowModes.put(sensiRowMode.getDataDimension().getCode(), sensiRowMode);
        sectionMode.setRowModes(rowModes);

        if (result.getPhoto() != null) {
            Bitmap bitmapPL = result.getPhoto().getPolarizedImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapPL, DataImageMode.ImageType.ImageTypePL));

            List<String> photoDatas = result.getPhoto().getAnalysisImages();
            // Index 5 is read only when the list has at least six entries.
            if (photoDatas != null && photoDatas.size() > 5) {
                String facesAnalysis = photoDatas.get(5);// Face分析图
                sectionMode.addAnalysisImageMode(facesAnalysis);
            }
        }
    }

    /**
     * 色斑
     * @param sectionMode
     * @param result
     */
    private void fillPigment(DetDataSectionMode sectionMode, AnalysisResult result) {
        if(result == null) return;
        SparseArray<DataRowMode> rowModes = new SparseArray<DataRowMode>();

        // 色斑表皮 检测结果值
        int pigmentScoreE = result.getScore().getPigmentSurface();
        DataRowMode pigmentERowMode = createRowMode(GroupDataDimension.GroupDimensionPigment, ChildDataDimension.ChildDimensionSurface, pigmentScoreE, sectionMode.getTestDate());
        // 色斑真皮 检测结果值
        int pigmentScoreG = result.getScore().getPigmentDermis();
        DataRowMode pigmentGRowMode = createRowMode(GroupDataDimension.GroupDimensionPigment, ChildDataDimension.ChildDimensionDermis, pigmentScoreG, sectionMode.getTestDate());

        rowModes.put(pigmentERowMode.getDataDimension().getCode(), pigmentERowMode);
        rowModes.put(pigmentGRowMode.getDataDimension().getCode(), pigmentGRowMode);
        sectionMode.setRowModes(rowModes);

        if (result.getPhoto() != null) {
            Bitmap bitmapWL = result.getPhoto().getWhiteLightImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapWL, DataImageMode.ImageType.ImageTypeWL));
            Bitmap bitmapPL = result.getPhoto().getPolarizedImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapPL, DataImageMode.ImageType.ImageTypePL));

            List<String> photoDatas = result.getPhoto().getAnalysisImages();
            // The check is against the larger index 4. A list of exactly four entries therefore
            // adds nothing, even though index 3 exists. When both are added, the dermis image at 3
            // comes before the surface image at 4.
            if (photoDatas != null && photoDatas.size() > 4) {
                String markD = photoDatas.get(3);// 真皮分析图
                sectionMode.addAnalysisImageMode(markD);
                String markE = photoDatas.get(4);// 表皮分析图
                sectionMode.addAnalysisImageMode(markE);
            }
        }
    }

    /**
     * 清洁
     * @param sectionMode
     * @param result
     */
    private void fillClean(DetDataSectionMode sectionMode, AnalysisResult result) {
        if(result == null) return;
        SparseArray<DataRowMode> rowModes = new SparseArray<DataRowMode>();

        // 油脂 检测结果值
        int greaseScore = result.getScore().getGrease();
        DataRowMode greaseRowMode = createRowMode(GroupDataDimension.GroupDimensionClean, ChildDataDimension.ChildDimensionGrease, greaseScore, sectionMode.getTestDate());
        // 残留 检测结果值
        int residueScore = result.getScore().getResidue();
        DataRowMode residueRowMode = createRowMode(GroupDataDimension.GroupDimensionClean, ChildDataDimension.ChildDimensionResidue, residueScore, sectionMode.getTestDate());

        rowModes.put(greaseRowMode.getDataDimension().getCode(), greaseRowMode);
        rowModes.put(residueRowMode.getDataDimension().getCode(), residueRowMode);
        sectionMode.setRowModes(rowModes);

        if (result.getPhoto() != null) {
            Bitmap bitmapWL = result.getPhoto().getWhiteLightImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapWL, DataImageMode.ImageType.ImageTypeWL));
            Bitmap bitmapUV = result.getPhoto().getUvImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapUV, DataImageMode.ImageType.ImageTypeUV));

            List<String> photoDatas = result.getPhoto().getAnalysisImages();
            // Index 0 is tied to the same size check as index 6. A list of six entries or fewer
            // adds neither image, and with seven or more, pore comes before clean.
            if (photoDatas != null && photoDatas.size() > 6) {
                String facePore = photoDatas.get(0);// poreFace分析图
                sectionMode.addAnalysisImageMode(facePore);
                String faceClean = photoDatas.get(6);// cleanFace分析图
                sectionMode.addAnalysisImageMode(faceClean);
            }
        }
    }

    /**
     * 防晒
     * @param sectionMode
     * @param result
     */
    private void fillSunscreens(DetDataSectionMode sectionMode, AnalysisResult result) {
        if(result == null) return;
        SparseArray<DataRowMode> rowModes = new SparseArray<DataRowMode>();

        // 防晒 检测结果值
        int sunScreen = result.getScore().getSunscreen();
        DataRowMode sunScreenRowMode = createRowMode(GroupDataDimension.GroupDimensionSunscreens, ChildDataDimension.ChildDimensionSunscreen, sunScreen, sectionMode.getTestDate());
        rowModes.put(sunScreenRowMode.getDataDimension().getCode(), sunScreenRowMode);
        sectionMode.setRowModes(rowModes);

        // Like fillMoist, a UV image entry is added even when there is no photo, with a null
        // bitmap.
        Bitmap bitmapUV = result.getPhoto() != null ? result.getPhoto().getUvImage() : null;
        sectionMode.addDataImageMode(DataImageMode.builder(bitmapUV, DataImageMode.ImageType.ImageTypeUV));
    }

    /**
     * 毛孔收缩
     * @param sectionMode
     * @param result
     */
    private void fillSilky(DetDataSectionMode sectionMode, AnalysisResult result) {
        if(result == null) return;
        SparseArray<DataRowMode> rowModes = new SparseArray<DataRowMode>();

        // 毛孔收缩 检测结果值
        int poreStatusScore = result.getScore().getPoreState();
        DataRowMode poreStatusRowMode = createRowMode(GroupDataDimension.GroupDimensionSilky, ChildDataDimension.ChildDimensionPoreState, poreStatusScore, sectionMode.getTestDate());
        rowModes.put(poreStatusRowMode.getDataDimension().getCode(), poreStatusRowMode);
        sectionMode.setRowModes(rowModes);

        if (result.getPhoto() != null) {
            Bitmap bitmapWL = result.getPhoto().getWhiteLightImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapWL, DataImageMode.ImageType.ImageTypeWL));

            List<String> photoDatas = result.getPhoto().getAnalysisImages();
            // Index 7 is read only when the list holds at least eight entries.
            if (photoDatas != null && photoDatas.size() > 7) {
                String facePoreStatus = photoDatas.get(7);// 毛孔收缩分析图
                sectionMode.addAnalysisImageMode(facePoreStatus);
            }
        }
    }

    /**
     * 密集度
     * @param sectionMode
     * @param result
     */
    private void fillCompactness(DetDataSectionMode sectionMode, AnalysisResult result) {
        if (result == null) return;
        SparseArray<DataRowMode> rowModes = new SparseArray<DataRowMode>();

        // 密集度
        int skColor = result.getScore().getTexture();
        DataRowMode rowMode = createRowMode(GroupDataDimension.GroupDimensionCompactness, ChildDataDimension.ChildDimensionTexture, skColor, sectionMode.getTestDate());

        rowModes.put(rowMode.getDataDimension().getCode(), rowMode);
        sectionMode.setRowModes(rowModes);

        if (result.getPhoto() != null) {
            Bitmap bitmapWL = result.getPhoto().getWhiteLightImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapWL, DataImageMode.ImageType.ImageTypeWL));

            List<String> photoDatas = result.getPhoto().getAnalysisImages();
            // Index 9 is read only when the list holds at least ten entries.
            if (photoDatas != null && photoDatas.size() > 9) {
                String facesAnalysis = photoDatas.get(9);// Face分析图
                sectionMode.addAnalysisImageMode(facesAnalysis);
            }
        }
    }

    /**
     * （镜2.0）黑头
     * @param sectionMode
     * @param result
     */
    private void fillNewBlackHead(DetDataSectionMode sectionMode, AnalysisResult result) {
        if(result == null) return;
        SparseArray<DataRowMode> rowModes = new SparseArray<DataRowMode>();


        // 表皮 检测结果值
        int blakHScore = result.getScore().getBlackHead();
        DataRowMode blakeHRowMode = createRowMode(GroupDataDimension.GroupDimensionNewBlackHead, ChildDataDimension.ChildDimensionSurface, blakHScore, sectionMode.getTestDate());
        // 真皮 检测结果值
        int rorenScore = result.getScore().getDermisBlackHead();
        DataRowMode rorenRowMode = createRowMode(GroupDataDimension.GroupDimensionNewBlackHead, ChildDataDimension.ChildDimensionDermis, rorenScore, sectionMode.getTestDate());

        rowModes.put(blakeHRowMode.getDataDimension().getCode(), blakeHRowMode);
        rowModes.put(rorenRowMode.getDataDimension().getCode(), rorenRowMode);
        sectionMode.setRowModes(rowModes);

        if (result.getPhoto() != null) {
            Bitmap bitmapWL = result.getPhoto().getWhiteLightImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapWL, DataImageMode.ImageType.ImageTypeWL));
            Bitmap bitmapUV = result.getPhoto().getUvImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapUV, DataImageMode.ImageType.ImageTypeUV));

            List<String> photoDatas = result.getPhoto().getAnalysisImages();
            if (photoDatas !=null && photoDatas.size() > 1) {
                String facesAnalysis = photoDatas.get(1);// Face分析图
                sectionMode.addAnalysisImageMode(facesAnalysis);
            }
        }
        sectionMode.addRadius(AnalysisResultHelper.getFloatList(result, 1), DataImageMode.ImageType.ImageTypeUV);
        sectionMode.addLocation(AnalysisResultHelper.getPointList(result, 1), DataImageMode.ImageType.ImageTypeUV);
        sectionMode.loadDataCircleResult();
    }

    /**
     * （镜2.0）防晒
     * @param sectionMode
     * @param result
     */
    private void fillNewSunscreens(DetDataSectionMode sectionMode, AnalysisResult result) {
        if (result == null) return;
        SparseArray<DataRowMode> rowModes = new SparseArray<DataRowMode>();

        // 第一行 肤色 检测结果值
        int skColor = result.getScore().getSkinColor();
        // Two rows are put under different child codes, skin color and sunscreen, in the same
        // SparseArray. Both share the group GroupDimensionNewSunscreens.
        DataRowMode rowMode = createRowMode(GroupDataDimension.GroupDimensionNewSunscreens, ChildDataDimension.ChildDimensionSkinColor, skColor, sectionMode.getTestDate());
        rowModes.put(rowMode.getDataDimension().getCode(), rowMode);

        // 第二行 防晒 检测结果值
        int sunScreen = result.getScore().getSunscreen();
        DataRowMode rowMode2 = createRowMode(GroupDataDimension.GroupDimensionNewSunscreens, ChildDataDimension.ChildDimensionSunscreen, sunScreen, sectionMode.getTestDate());
        rowModes.put(rowMode2.getDataDimension().getCode(), rowMode2);

        sectionMode.setRowModes(rowModes);

        // No analysis image and no circle data are added for this dimension, only the white-light
        // and UV photos.
        if (result.getPhoto() != null) {
            Bitmap bitmapWL = result.getPhoto().getWhiteLightImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapWL, DataImageMode.ImageType.ImageTypeWL));

            Bitmap bitmapUV = result.getPhoto().getUvImage();
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapUV, DataImageMode.ImageType.ImageTypeUV));
        }
    }

    /**
     * （镜2.0）肌龄
     * @param sectionMode
     * @param result
     */
    private void fillMuscleAge(DetDataSectionMode sectionMode, AnalysisResult result) {
        if(result == null) return;
        SparseArray<DataRowMode> rowModes = new SparseArray<DataRowMode>();


        // 纹理密度 检测结果值（固定值）
        int blakHScore = 35;
        DataRowMode blakeHRowMode = createRowMode(GroupDataDimension.GroupDimensionMuscleAge, ChildDataDimension.ChildDimensionTexture, blakHScore, sectionMode.getTestDate());
        // 角质状况 检测结果值（固定值）
        int rorenScore = 15;
        DataRowMode rorenRowMode = createRowMode(GroupDataDimension.GroupDimensionMuscleAge, ChildDataDimension.ChildDimensionPoreState, rorenScore, sectionMode.getTestDate());

        rowModes.put(blakeHRowMode.getDataDimension().getCode(), blakeHRowMode);
        rowModes.put(rorenRowMode.getDataDimension().getCode(), rorenRowMode);
        sectionMode.setRowModes(rowModes);

        if (result.getPhoto() != null) {
            Bitmap bitmapWL = result.getPhoto().getWhiteLightImage();          // 白光
            sectionMode.addDataImageMode(DataImageMode.builder(bitmapWL, DataImageMode.ImageType.ImageTypeWL));
        }

        // The circle data uses the same helper slot 1 and UV tag as the black-head fills, and it
        // is loaded after both lists are added.
        sectionMode.addRadius(AnalysisResultHelper.getFloatList(result, 1), DataImageMode.ImageType.ImageTypeUV);
        sectionMode.addLocation(AnalysisResultHelper.getPointList(result, 1), DataImageMode.ImageType.ImageTypeUV);
        sectionMode.loadDataCircleResult();
    }

    /**
     * 创建检测数据组视图
     * @param dimension
     * @return
     */
    private DetDataSectionMode createSectionMode(GroupDataDimension dimension, Date date) {
        // Every section is built the same way: the given dimension, the mirror device type, and
        // the shared date passed in by buildSectionsFor.
        DetDataSectionMode sectionMode = new DetDataSectionMode(dimension);

        // The generation flag is read from preferences on every call, not cached, so each section
        // reflects the setting at the moment it is built.
        if (AppPrefs.isSecondGenerationMirror()) {
            sectionMode.setVersionType(MirrorVersionType.MirrorVersionTypeSecond);// 镜二代
        } else {
            sectionMode.setVersionType(MirrorVersionType.MirrorVersionTypeFirst);// 镜一代
        }
        sectionMode.setDevice(TestDeviceType.TestDeviceTypeMirror);// 镜子

        sectionMode.setTestDate(date);

        return sectionMode;
    }

    /**
     * 创建检测数据子列视图
     * @param dataDimension
     * @return
     */
    private DataRowMode createRowMode(GroupDataDimension dimension, ChildDataDimension dataDimension, int score, Date date) {
        // Each row repeats the section's device, generation and date, so a row keeps the same
        // metadata when read without its section.
        DataRowMode rowMode = new DataRowMode(dimension, dataDimension, score);
        rowMode.setDeviceType(TestDeviceType.TestDeviceTypeMirror);
        if (AppPrefs.isSecondGenerationMirror()) {
            rowMode.setVersionType(MirrorVersionType.MirrorVersionTypeSecond);// 镜二代
        } else {
            rowMode.setVersionType(MirrorVersionType.MirrorVersionTypeFirst);// 镜一代
        }

        // 检测时间
        rowMode.setTestDate(date);

        return rowMode;
    }
}
