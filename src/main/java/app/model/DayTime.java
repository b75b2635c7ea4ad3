/*
 * Lists three parts of the day, each tied to an Android string resource id that getNameRes returns
 * for display.
 */
package app.model;

import com.nfg.fizkult.R;

public enum DayTime {
   morning(R.string.day_time_morning),
   day(R.string.day_time_day),
   evening(R.string.day_time_evening);

   private final int nameRes;

   private DayTime(int nameRes) {
      this.nameRes = nameRes;
   }

   public final int getNameRes() {
      return this.nameRes;
   }
}
