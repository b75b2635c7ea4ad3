/*
 * List item kinds; TwoTextItem and DividerItem each pass one to ListItem.
 */
package app.listitems;

public enum ItemType  {
    TwoTextWithIconAndArrow,
    TwoTextWithIcon,
    Divider1Dp,
    DividerBig
}
