/*
 * Holds the display settings of one home page module as plain fields: title and subtitle text, a
 * logo and background colour or image as strings, and integer margins, paddings, sizes, a row
 * count and several other integer settings. The no-argument constructor gives every field a
 * non-null starting value. Each getter and setter only reads or writes its one field, with no
 * checks, so any value a caller supplies is kept as is.
 */
package com.cydaren.shoppingguide.page.index.home.bean;

public class HomePageModulesInfoBean {
    private String title;
    private String subtitle;
    /**
     * title_visible and the other int settings below are stored as raw numbers; nothing here
     * limits their range or says which values mean on or off.
     */
    private int title_visible;
    private int btn_interval;
    private int after_close;
    private int close_btn;
    private int margin_top;
    private int margin_bottom;
    private int margin_left;
    private int margin_right;
    private int padding_left;
    private int padding_right;
    private int padding_top;
    private int padding_bottom;
    /**
     * width_unit, module_width and module_height are kept as separate numbers; this class never
     * combines or converts them.
     */
    private int width_unit;
    private int module_width;
    private int module_height;
    private int row_quantity;
    private String logo;
    private String bg_color;
    private String bg_image;


    /**
     * 构造方法，赋默认值
     */
    public HomePageModulesInfoBean() {
        // The String fields start as empty strings rather than null, so a fresh bean can be read
        // without a null check (for example title.length() returns 0), as long as no setter later
        // stores null.
        title = "";
        subtitle = "";
        // Every int field starts at 0, since Java zero-fills int fields; this includes
        // btn_interval, after_close and close_btn, which the constructor does not assign.
        title_visible = 0;
        bg_color = "";
        bg_image = "";
        margin_top = 0;
        margin_bottom = 0;
        margin_left = 0;
        margin_right = 0;
        padding_left = 0;
        padding_right = 0;
        padding_top = 0;
        padding_bottom = 0;
        width_unit = 0;
        module_width = 0;
        module_height = 0;
        row_quantity = 0;
        logo = "";
    }

    public int getAfter_close() {
        return after_close;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public String getLogo() {
        return logo;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    /**
     * Setters such as this one store the argument as given, so passing null here replaces the
     * constructor's empty-string default, and getBg_color then returns null.
     */
    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }
}
