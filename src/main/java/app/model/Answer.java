/*
 * Models one answer option with a uid, title, kind and optional numeric limits, filled by Gson or
 * built through the bitmask constructor. Callers then record the user's input through setAnswer,
 * setComment and setSelected. hasAnswer reports whether that input counts as given.
 * toPollAnswerInfo turns the option into a PollAnswerInfo, placing the uid differently for the
 * gyms kind. equals and hashCode cover all eleven fields, including the mutable ones, so an
 * instance's hash changes as it is answered.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Answer {
   @SerializedName("uid")
   private String uid;
   @SerializedName("title")
   private final String title;
   @SerializedName("answer")
   private String answer;
   @SerializedName("needComment")
   private final Boolean needComment;
   @SerializedName("isSelected")
   private boolean isSelected;
   @SerializedName("comment")
   private String comment;
   @SerializedName("type")
   private final FilterValueType type;
   @SerializedName("length")
   private final Integer length;
   @SerializedName("minValue")
   private final Integer minValue;
   @SerializedName("maxValue")
   private final Integer maxValue;
   @SerializedName("order")
   private final Integer order;

   // a set bit in defaults replaces the matching argument with null
   public Answer(String uid, String title, Boolean needComment, FilterValueType type, int defaults) {
      // Bits 1, 2, 8 and 64 match uid, title, needComment and type. No other bit has an argument
      // here, and the other fields always start as null or false.
      uid = (defaults & 1) != 0 ? null : uid;
      title = (defaults & 2) != 0 ? null : title;
      needComment = (defaults & 8) != 0 ? null : needComment;
      type = (defaults & 64) != 0 ? null : type;
      this.uid = uid;
      this.title = title;
      this.answer = null;
      this.needComment = needComment;
      this.isSelected = false;
      this.comment = null;
      this.type = type;
      this.length = null;
      this.minValue = null;
      this.maxValue = null;
      this.order = null;
   }

   public Answer() {
      // 2047 sets all eleven low bits, so each of the four arguments becomes null. The result is
      // an answer with every field null and isSelected false, ready for Gson to fill.
      this((String)null, (String)null, (Boolean)null, (FilterValueType)null, 2047);
   }

   public final String getAnswer() {
      return this.answer;
   }

   public final String getComment() {
      return this.comment;
   }

   public final Integer getLength() {
      return this.length;
   }

   public final Boolean getNeedComment() {
      return this.needComment;
   }

   public final Integer getOrder() {
      return this.order;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Answer)) {
         return false;
      } else {
    	  Answer that = (Answer)other;
         if (!Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.answer, that.answer)) {
            return false;
         } else if (!Intrinsics.areEqual(this.needComment, that.needComment)) {
            return false;
         } else if (this.isSelected != that.isSelected) {
            return false;
         } else if (!Intrinsics.areEqual(this.comment, that.comment)) {
            return false;
         } else if (this.type != that.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.length, that.length)) {
            return false;
         } else if (!Intrinsics.areEqual(this.minValue, that.minValue)) {
            return false;
         } else if (!Intrinsics.areEqual(this.maxValue, that.maxValue)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.order, that.order);
         }
      }
   }

   public final String getTitle() {
      return this.title;
   }

   public final FilterValueType getType() {
      return this.type;
   }

   public final String getUid() {
      return this.uid;
   }

   /**
    * Runs a multiply-by-31 chain over all eleven fields in declaration order. A null field adds 0
    * and isSelected adds 1 or 0, so the hash covers the same fields equals compares.
    */
   public int hashCode() {
      String uid = this.uid;
      int orderHash = 0;
      int result = (uid != null ? uid.hashCode() : 0) * 31;
      String title = this.title;
      result = (result + (title != null ? title.hashCode() : 0)) * 31;
      String answer = this.answer;
      result = (result + (answer != null ? answer.hashCode() : 0)) * 31;
      Boolean needComment = this.needComment;
      result = (result + (needComment != null ? needComment.hashCode() : 0)) * 31;
      int selected = this.isSelected ? 1 : 0;

      result = (result + selected) * 31;
      String comment = this.comment;
      result = (result + (comment != null ? comment.hashCode() : 0)) * 31;
      FilterValueType type = this.type;
      result = (result + (type != null ? type.hashCode() : 0)) * 31;
      Integer length = this.length;
      result = (result + (length != null ? length.hashCode() : 0)) * 31;
      Integer minValue = this.minValue;
      result = (result + (minValue != null ? minValue.hashCode() : 0)) * 31;
      Integer maxValue = this.maxValue;
      result = (result + (maxValue != null ? maxValue.hashCode() : 0)) * 31;
      Integer order = this.order;
      if (order != null) {
         orderHash = order.hashCode();
      }

      return result + orderHash;
   }

   /**
    * Returns true when the option is selected, or when the free-text answer is non-empty. For
    * example, an unselected answer of "" gives false, while an unselected answer of "5" gives
    * true.
    */
   public final boolean hasAnswer() {
      if (!this.isSelected) {
         CharSequence answer = this.answer;
         if (answer == null || answer.length() == 0) {
            return false;
         }
      }

      return true;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   public final void setAnswer(String answer) {
      this.answer = answer;
   }

   public final void setComment(String comment) {
      this.comment = comment;
   }

   public final void setSelected(boolean selected) {
      this.isSelected = selected;
   }

   /**
    * For the gyms kind, the first argument is null and the uid goes second. For any other kind,
    * including a null type, the uid goes first and the typed answer goes second. The comment is
    * passed in both cases.
    */
   public final PollAnswerInfo toPollAnswerInfo() {
      FilterValueType type = this.type;
      FilterValueType gyms = FilterValueType.gyms;
      return new PollAnswerInfo(type != gyms ? this.uid : null, type == gyms ? this.uid : this.answer, this.comment);
   }

   public String toString() {
      return "Answer(uid=" + this.uid + ", title=" + this.title + ", answer=" + this.answer + ", needComment=" + this.needComment + ", isSelected=" + this.isSelected + ", comment=" + this.comment + ", type=" + this.type + ", length=" + this.length + ", minValue=" + this.minValue + ", maxValue=" + this.maxValue + ", order=" + this.order + ')';
   }
}
