/*
 * Lazy initializer behind ChatMessageItem's time label. It returns null when there is no message.
 * Otherwise it compares the send date with today in the default time zone and passes the send
 * time, with the pattern it picks, to CommonUtils.formatTime.
 */
package app.chat;

import com.miravia.aiasst.data.entity.ChatMessage;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.CommonUtils;

public final class TimeLabelFormatter extends Lambda implements Function0 {
    public final ChatMessageItem item;

    public TimeLabelFormatter(ChatMessageItem item) {
        super(0);
        this.item = item;
    }

    // Same day: time only; within the weekday window: weekday and time; else month/day, with the year if it differs
    @Override
    public final Object invoke() {
        ChatMessage message = this.item.message;
        String label;
        if (message == null) {
            label = null;
        } else {
            long sendTime = message.getSendTime();
            // The first three fields are read before setTimeInMillis, so they hold today's date;
            // the next three hold the send date.
            Calendar calendar = Calendar.getInstance();
            // The fields are read in the device's default time zone.
            int todayYear = calendar.get(Calendar.YEAR);
            int todayMonth = calendar.get(Calendar.MONTH);
            int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTimeInMillis(sendTime);
            int messageYear = calendar.get(Calendar.YEAR);
            int messageMonth = calendar.get(Calendar.MONTH);
            int messageDay = calendar.get(Calendar.DAY_OF_MONTH);
            if (todayYear == messageYear && todayMonth == messageMonth && todayDay == messageDay) {
                label = CommonUtils.formatTime(sendTime, "HH:mm");
            } else {
                Calendar weekCalendar = Calendar.getInstance();
                weekCalendar.setTimeInMillis(System.currentTimeMillis());
                // The limit is today minus 6 days.
                weekCalendar.add(Calendar.DAY_OF_MONTH, -6);
                // Calendar months run 0 to 11 and days reach at most 31, so the key (year * 12 +
                // month) * 31 + day grows with the date and compares correctly across month and
                // year ends.
                int limitYear = weekCalendar.get(Calendar.YEAR);
                int limitMonth = weekCalendar.get(Calendar.MONTH);
                int limitDay = weekCalendar.get(Calendar.DAY_OF_MONTH);
                weekCalendar.setTimeInMillis(sendTime);
                int sendYear = weekCalendar.get(Calendar.YEAR);
                int sendMonth = weekCalendar.get(Calendar.MONTH);
                int sendDay = weekCalendar.get(Calendar.DAY_OF_MONTH);
                // Compared as a date: a message on or after the limit day shows its weekday.
                if ((sendYear * 12 + sendMonth) * 31 + sendDay >= (limitYear * 12 + limitMonth) * 31 + limitDay) {
                    // If today is the 10th, the limit is the 4th: a message from the 4th gets this
                    // weekday form, while one from the 3rd falls through. A send time later than
                    // today also passes the test.
                    label = CommonUtils.formatTime(sendTime, "EEEE HH:mm");
                } else {
                    // A fresh Calendar is used so that the current year is read before the
                    // calendar is moved to the send time.
                    Calendar yearCalendar = Calendar.getInstance();
                    int currentYear = yearCalendar.get(Calendar.YEAR);
                    yearCalendar.setTimeInMillis(sendTime);
                    label = currentYear == yearCalendar.get(Calendar.YEAR) ? CommonUtils.formatTime(sendTime, "MM月dd日 HH:mm")
                            : CommonUtils.formatTime(sendTime, "yyyy年MM月dd日 HH:mm");
                }
            }
        }
        return label;
    }
}
