/*
 * Keeps the mirror firmware record in its table, opening a fresh master and session on each call
 * so nothing is cached between calls.
 */
package com.zenvonix.cblib.db.mirror;

import android.content.Context;

import com.zenvonix.cblib.common.model.mirror.MirrorFirmware;
import com.zenvonix.cblib.db.AppDaoMaster;
import com.zenvonix.cblib.db.DatabaseHolder;
import com.zenvonix.cblib.db.MirrorFirmwareDao;

import java.util.List;

public class MirrorFirmwareStore extends DatabaseHolder {
    public MirrorFirmwareStore(Context context) {
        super(context);
    }

    /**
     * Deletes every firmware row; the argument does not narrow the delete.
     */
    public void clearFirmware(MirrorFirmware firmware){
        MirrorFirmwareDao dao = new AppDaoMaster(getWritableDb()).newSession().getMirrorFirmwareDao();
        dao.deleteAll();
    }

    public void saveFirmware(MirrorFirmware firmware){
        // Clearing first means that after this call the table holds just the row inserted below,
        // which getFirmware then reads.
        clearFirmware(firmware);
        MirrorFirmwareDao dao = new AppDaoMaster(getWritableDb()).newSession().getMirrorFirmwareDao();
        dao.insertOrReplace(firmware);
    }

    public List<MirrorFirmware> loadFirmwareList(){
        MirrorFirmwareDao dao = new AppDaoMaster(getReadableDb()).newSession().getMirrorFirmwareDao();
        List<MirrorFirmware> list = dao.queryBuilder().list();

        return list;
    }

    public MirrorFirmware getFirmware(){
        // Stays null when the table is empty.
        MirrorFirmware result = null;
        List<MirrorFirmware> list = loadFirmwareList();
        if(list != null && list.size() > 0)
            result = list.get(0);

        return result;
    }
}
