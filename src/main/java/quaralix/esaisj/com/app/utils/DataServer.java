package quaralix.esaisj.com.app.utils;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.bean.GetListByPage;
import quaralix.esaisj.com.app.bean.Qiwangshijian;
import quaralix.esaisj.com.app.bean.Status;

/**
 * Local rows for screens that have no API: the sample rows of the sub-account screens and the
 * visit-time slots of one day.
 */
public class DataServer {

    /**
     * count rows numbered from 0, each with the given delete flag and template row.
     */
    public static List<Status> getSampleData(int count, boolean isDelete, String id, GetListByPage.RowsBean rowsBean) {
        List<Status> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Status status = new Status();
            status.setId(id != null ? id : String.valueOf(i));
            status.setDelete(isDelete);
            status.setRowsBean(rowsBean);
            list.add(status);
        }
        return list;
    }

    /**
     * One slot per period of the day: label, time range and the date they belong to, none picked.
     */
    public static List<Qiwangshijian> getQiwangshijian(String date, String[] periods, String[] ranges) {
        List<Qiwangshijian> list = new ArrayList<>();
        for (int i = 0; i < periods.length; i++) {
            Qiwangshijian slot = new Qiwangshijian();
            slot.setJishi(periods[i]);
            slot.setShijian(i < ranges.length ? ranges[i] : "");
            slot.setDangqianjishi(date);
            slot.setCheck(false);
            list.add(slot);
        }
        return list;
    }
}
