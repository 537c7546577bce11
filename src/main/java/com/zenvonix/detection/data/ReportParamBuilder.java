/*
 * Flattens a list of detection sections into form fields keyed like ts[0].childs[i] for a report
 * upload. With more than one section it builds three levels: a top node for the whole test, one
 * child per section, and one grandchild per data row. With one section the rows become direct
 * children of the top node. Values come from DetDataSectionMode and DataRowMode getters, codes
 * from the device and dimension enums, and the camera version from preferences. Both branches read
 * element 0, so an empty list throws IndexOutOfBoundsException.
 */
package com.zenvonix.detection.data;

import android.util.SparseArray;

import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.model.DataRowMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.ResultScoreAnalysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Assembles form parameters for the report upload request.
 * Handles both multi-section (aggregated) and single-section report formats.
 */
public class ReportParamBuilder {

    /**
     * Created on the first getInstance call; the builder keeps no other state, so every
     * buildParams call is independent.
     */
    private static ReportParamBuilder instance;

    private ReportParamBuilder() {
    }

    public static ReportParamBuilder getInstance() {
        if (instance == null) {
            instance = new ReportParamBuilder();
        }
        return instance;
    }

    // 构建报告上传请求参数
    public Map<String, String> buildParams(List<DetDataSectionMode> sectionList, long clientId) {
        // Defaults to "-1" when no camera version has been stored.
        String cameraVersion = AppPrefs.getPrefs().getString("mirror_cam_version", "-1");
        Map<String, String> params = new HashMap<>();

        // 存在多个片段时，上传聚合报告
        if (sectionList.size() > 1) {
            // In this branch the analysis turns the collected section scores into the top-level
            // score at the end, and headSection supplies the top node's identity and metadata.
            ResultScoreAnalysis analysis = new ResultScoreAnalysis();
            DetDataSectionMode headSection = sectionList.get(0);
            List<Integer> scores = new ArrayList<>();
            for (int i = 0; i < sectionList.size(); i++) {
                DetDataSectionMode section = sectionList.get(i);
                // scores keeps every section's score in list order.
                scores.add(section.getScore());

                // 每个片段作为一个子节点
                params.put("ts[0].childs[" + i + "].userId", "" + section.getUserId());
                params.put("ts[0].childs[" + i + "].device", "" + section.getDevice().getCode());
                // Mizi and Moist devices always report testType 0; other devices use the test type
                // of the section's dimension group.
                if (section.getDevice() == TestDeviceType.TestDeviceTypeMizi ||
                        section.getDevice() == TestDeviceType.TestDeviceTypeMoist) {
                    params.put("ts[0].childs[" + i + "].testType", "0");
                } else {
                    params.put("ts[0].childs[" + i + "].testType", "" + section.getSectionType().getTestType());
                }
                // Section nodes carry dimensType -1, as the top node does; only row nodes name a
                // real dimension.
                params.put("ts[0].childs[" + i + "].dimensType", "-1");
                params.put("ts[0].childs[" + i + "].testTime", "" + section.getTestDateString());
                params.put("ts[0].childs[" + i + "].score", "" + section.getScore());

                // SparseArray.valueAt walks rows in ascending key order, and j is the position in
                // that walk, not the row key.
                SparseArray<DataRowMode> rowArray = section.getRowModes();
                for (int j = 0; j < rowArray.size(); j++) {
                    DataRowMode rowMode = rowArray.valueAt(j);

                    // 色素维度行不单独上传
                    if (rowMode.getDataDimension() == ChildDataDimension.ChildDimensionPigment) {
                        // A skipped pigment row leaves its index unused, so child indices can have
                        // gaps: when the row at position 1 of three is pigment, only childs[0] and
                        // childs[2] are written.
                        continue;
                    }
                    // Row nodes take userId and device from the first section, while testType,
                    // dimension, time and score come from the current section and row.
                    params.put("ts[0].childs[" + i + "].childs[" + j + "].userId", "" + headSection.getUserId());
                    params.put("ts[0].childs[" + i + "].childs[" + j + "].device", "" + headSection.getDevice().getCode());
                    // The same device rule as for the section node, checked against the current
                    // section.
                    if (section.getDevice() == TestDeviceType.TestDeviceTypeMizi ||
                            section.getDevice() == TestDeviceType.TestDeviceTypeMoist) {
                        params.put("ts[0].childs[" + i + "].childs[" + j + "].testType", "0");
                    } else {
                        params.put("ts[0].childs[" + i + "].childs[" + j + "].testType", "" + section.getSectionType().getTestType());
                    }
                    // 色素分组统一按色素维度上传，油脂按油分维度上传
                    if (section.getSectionType() == GroupDataDimension.GroupDimensionPigment) {
                        // In a pigment-group section every row gets the pigment code whatever its
                        // own dimension. In other groups a grease row is sent with the oil code,
                        // and every other row with its own code.
                        params.put("ts[0].childs[" + i + "].childs[" + j + "].dimensType", "" + ChildDataDimension.ChildDimensionPigment.getCode());
                    } else if (rowMode.getDataDimension() == ChildDataDimension.ChildDimensionGrease) {
                        params.put("ts[0].childs[" + i + "].childs[" + j + "].dimensType", "" + ChildDataDimension.ChildDimensionOil.getCode());
                    } else {
                        params.put("ts[0].childs[" + i + "].childs[" + j + "].dimensType", "" + rowMode.getDataDimension().getCode());
                    }
                    // Row nodes reuse their own section's test time.
                    params.put("ts[0].childs[" + i + "].childs[" + j + "].testTime", "" + section.getTestDateString());

                    // The check uses the row's own dimension, so water and oil rows send the raw
                    // value, while grease rows, although labelled oil above, send their score.
                    if (rowMode.getDataDimension() == ChildDataDimension.ChildDimensionWater ||
                            rowMode.getDataDimension() == ChildDataDimension.ChildDimensionOil) {
                        // 水油原值直接上传
                        params.put("ts[0].childs[" + i + "].childs[" + j + "].score", "" + rowMode.getValue());
                    } else {
                        params.put("ts[0].childs[" + i + "].childs[" + j + "].score", "" + rowMode.getScore());
                    }
                    String algorithmResult = rowMode.getCircleResult();
                    // Blank text and the literal "null" both count as no result. Otherwise the key
                    // is sent with the result text.
                    if (!StringUtils.isBlank(algorithmResult) && !algorithmResult.equalsIgnoreCase("null")) {
                        params.put("ts[0].childs[" + i + "].childs[" + j + "].algorithmResult", algorithmResult);
                    }
                }
            }
            // Top-node fields come from the first section, except testType, which is fixed to the
            // all-dimensions group, and score.
            params.put("ts[0].userId", "" + headSection.getUserId());
            // osType is the constant "2" in both branches.
            params.put("ts[0].osType", "2");
            params.put("ts[0].deviceVersion", cameraVersion);
            params.put("ts[0].device", "" + headSection.getDevice().getCode());
            params.put("ts[0].testType", "" + GroupDataDimension.GroupDimensionAll.getTestType());
            params.put("ts[0].dimensType", "-1");
            params.put("ts[0].testTime", "" + headSection.getTestDateString());
            // The aggregate score comes from ResultScoreAnalysis over every section's score in
            // list order.
            params.put("ts[0].score", "" + analysis.calculateFullScoreWith(scores));
            // clientId comes from the caller and appears only on the top node.
            params.put("ts[0].clientId", "" + clientId);
            // organId and testScene take the first section's part code and check type value.
            params.put("ts[0].organId", "" + headSection.getPart().getCode());
            params.put("ts[0].testScene", "" + headSection.getCheckType().getValue());
            // This key sits outside the ts[0] tree and is taken from the first section.
            params.put("--versionType--", String.valueOf(headSection.getVersionType().getCode()));
        } else {
            // 仅单个片段时，直接上传该片段
            DetDataSectionMode headSection = sectionList.get(0);
            // With a single section the top node describes that section itself, so its testType
            // follows the device rule and its score is the section's own score rather than an
            // aggregate.
            params.put("ts[0].userId", "" + headSection.getUserId());
            params.put("ts[0].osType", "2");
            params.put("ts[0].deviceVersion", cameraVersion);
            params.put("ts[0].device", "" + headSection.getDevice().getCode());
            if (headSection.getDevice() == TestDeviceType.TestDeviceTypeMizi ||
                    headSection.getDevice() == TestDeviceType.TestDeviceTypeMoist) {
                params.put("ts[0].testType", "0");
            } else {
                params.put("ts[0].testType", "" + headSection.getSectionType().getTestType());
            }
            params.put("ts[0].dimensType", "-1");
            params.put("ts[0].testTime", "" + headSection.getTestDateString());
            params.put("ts[0].score", "" + headSection.getScore());
            params.put("ts[0].clientId", "" + clientId);
            params.put("ts[0].organId", "" + headSection.getPart().getCode());
            params.put("ts[0].testScene", "" + headSection.getCheckType().getValue());

            // Rows become direct children ts[0].childs[i], again indexed by walk position, with
            // gaps where pigment rows are skipped.
            SparseArray<DataRowMode> rowArray = headSection.getRowModes();
            for (int i = 0; i < rowArray.size(); i++) {
                DataRowMode rowMode = rowArray.valueAt(i);

                // 色素维度行不单独上传
                if (rowMode.getDataDimension() == ChildDataDimension.ChildDimensionPigment) {
                    continue;
                }
                // Here every row field comes from the one section, since it is also the first
                // section.
                params.put("ts[0].childs[" + i + "].userId", "" + headSection.getUserId());
                params.put("ts[0].childs[" + i + "].device", "" + headSection.getDevice().getCode());
                if (headSection.getDevice() == TestDeviceType.TestDeviceTypeMizi ||
                        headSection.getDevice() == TestDeviceType.TestDeviceTypeMoist) {
                    params.put("ts[0].childs[" + i + "].testType", "0");
                } else {
                    params.put("ts[0].childs[" + i + "].testType", "" + headSection.getSectionType().getTestType());
                }
                // 色素分组统一按色素维度上传
                if (headSection.getSectionType() == GroupDataDimension.GroupDimensionPigment) {
                    // A pigment-group section labels every row pigment; unlike the multi-section
                    // branch, a grease row keeps its own grease code here.
                    params.put("ts[0].childs[" + i + "].dimensType", "" + ChildDataDimension.ChildDimensionPigment.getCode());
                } else {
                    params.put("ts[0].childs[" + i + "].dimensType", "" + rowMode.getDataDimension().getCode());
                }
                params.put("ts[0].childs[" + i + "].testTime", "" + headSection.getTestDateString());

                // The same value-or-score choice as in the multi-section branch.
                if (rowMode.getDataDimension() == ChildDataDimension.ChildDimensionWater ||
                        rowMode.getDataDimension() == ChildDataDimension.ChildDimensionOil) {
                    // 水油原值直接上传
                    params.put("ts[0].childs[" + i + "].score", "" + rowMode.getValue());
                } else {
                    params.put("ts[0].childs[" + i + "].score", "" + rowMode.getScore());
                }
                String algorithmResult = rowMode.getCircleResult();
                // The same blank and "null" test as for multi-section rows.
                if (!StringUtils.isBlank(algorithmResult) && !algorithmResult.equalsIgnoreCase("null")) {
                    params.put("ts[0].childs[" + i + "].algorithmResult", algorithmResult);
                }
            }
            // Both branches send this key from the first section.
            params.put("--versionType--", String.valueOf(headSection.getVersionType().getCode()));
        }
        return params;
    }
}
