/*
 * Supplies List<String> as a runtime type for Gson through getType(); it also holds the creating
 * manager.
 */
package app.report;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ReportListToken extends TypeToken<List<String>> {

    final DscCacheManager cacheManager;

    ReportListToken(DscCacheManager manager){
        this.cacheManager = manager;
    }
}
