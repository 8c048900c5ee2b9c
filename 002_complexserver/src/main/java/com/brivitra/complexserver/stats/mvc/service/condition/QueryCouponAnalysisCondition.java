/*
 * Holds coupon analysis filters and derives a time-bucket granularity from the date range. It then
 * builds one formatted label per bucket across that range.
 */
package com.brivitra.complexserver.stats.mvc.service.condition;

import com.brivitra.dream.common.enums.CouponChannelEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.time.DateUtils;

@Data
public class QueryCouponAnalysisCondition {

    /**
     * 商家ID
     */
    private Long merchantId;
    /**
     * 卡券ID
     */
    private Long couponId;
    /**
     * 传播渠道
     */
    private CouponChannelEnum promoteChannel;
    /**
     * 开始时间
     */
    private Date startDate;
    /**
     * 结束时间
     */
    private Date endDate;

    /**
     * Returns 1 when both dates fall on the same calendar day, 3 when end is more than 31 days
     * past start's midnight, and otherwise 2. Both dates must be set.
     */
    public int getByTime() {

        Date start = org.apache.commons.lang3.time.DateUtils.truncate(startDate, Calendar.DAY_OF_MONTH);
        Date end = org.apache.commons.lang3.time.DateUtils.truncate(endDate, Calendar.DAY_OF_MONTH);

        if (start.compareTo(end) == 0) {
            return 1;
        }

        // For example, a start on day 1 and an end on day 32 gives 2, while an end on day 33 gives
        // 3.
        start = DateUtils.addDays(start, 31);
        if (end.after(start)) {
            return 3;
        }
        return 2;
    }

    public List<String> genTimeStrList() {

        int byTime = getByTime();

        SimpleDateFormat simpleDateFormat;
        List<String> timeStrList;
        if (byTime == 1) {
            simpleDateFormat = new SimpleDateFormat("HH:mm");
            timeStrList = new ArrayList<>(24);
        } else if (byTime == 2) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            timeStrList = new ArrayList<>(32);
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            timeStrList = new ArrayList<>(12);
        }

        // Labels begin at midnight of the start day, but the loop compares against the untruncated
        // endDate. A same-day range ending at 10:00 therefore yields ten labels, 00:00 through
        // 09:00. In day mode, an endDate at midnight excludes that day.
        Date start = org.apache.commons.lang3.time.DateUtils.truncate(startDate, Calendar.DAY_OF_MONTH);
        while (start.before(endDate)) {
            timeStrList.add(simpleDateFormat.format(start));
            if (byTime == 1) {
                start = DateUtils.addHours(start, 1);
            } else if (byTime == 2) {
                start = DateUtils.addDays(start, 1);
            } else {
                start = DateUtils.addMonths(start, 1);
            }
        }
        return timeStrList;
    }
}
