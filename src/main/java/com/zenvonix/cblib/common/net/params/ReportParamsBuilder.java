package com.zenvonix.cblib.common.net.params;

import android.util.SparseArray;

import com.zenvonix.cblib.common.model.DataRowMode;
import com.zenvonix.cblib.common.model.DataSectionMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request parameters of the older screens' test reports and product recommendations.
 * A report names its client id and user, then for section i its test type, device, part and score,
 * and for row j of it the child dimension and value: sections[i].testType,
 * sections[i].rows[j].dimension ...
 */
public class ReportParamsBuilder {
    private static ReportParamsBuilder instance;

    public static synchronized ReportParamsBuilder getInstance() {
        if (instance == null) {
            instance = new ReportParamsBuilder();
        }
        return instance;
    }

    /** One section's report; a negative client id marks a report with no local record. */
    public Map<String, String> build(DataSectionMode section, long clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", String.valueOf(clientId));
        params.put("userId", String.valueOf(section.getUserId()));
        putSection(params, 0, section);
        return params;
    }

    public Map<String, String> build(List<DataSectionMode> sections, long clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", String.valueOf(clientId));
        if (sections != null && !sections.isEmpty()) {
            params.put("userId", String.valueOf(sections.get(0).getUserId()));
            for (int i = 0; i < sections.size(); i++) {
                putSection(params, i, sections.get(i));
            }
        }
        return params;
    }

    /** Parameters of a product recommendation for the tested dimensions and their results. */
    public Map<String, String> buildParams(String dimensions, String testResults, String language,
                                           String country, String skinType) {
        Map<String, String> params = new HashMap<>();
        params.put("dimensions", dimensions == null ? "" : dimensions);
        params.put("testResults", testResults == null ? "" : testResults);
        params.put("language", language);
        params.put("country", country);
        params.put("skinType", skinType);
        return params;
    }

    private void putSection(Map<String, String> params, int index, DataSectionMode section) {
        String prefix = "sections[" + index + "].";
        if (section.getSectionType() != null) {
            params.put(prefix + "testType", String.valueOf(section.getSectionType().getCode()));
        }
        if (section.getDevice() != null) {
            params.put(prefix + "deviceType", String.valueOf(section.getDevice().getCode()));
        }
        if (section.getPart() != null) {
            params.put(prefix + "organ", String.valueOf(section.getPart().getCode()));
        }
        params.put(prefix + "score", String.valueOf(section.getScore()));
        SparseArray<DataRowMode> rows = section.getRowModes();
        if (rows != null) {
            for (int j = 0; j < rows.size(); j++) {
                DataRowMode row = rows.valueAt(j);
                if (row.getDataDimension() != null) {
                    params.put(prefix + "rows[" + j + "].dimension", String.valueOf(row.getDataDimension().getCode()));
                }
                params.put(prefix + "rows[" + j + "].value", String.valueOf(row.getValue()));
            }
        }
    }
}
