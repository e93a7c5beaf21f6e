/*
 * Carries a payment order in snake_case-named fields and turns its order fields into a
 * UniPayPackageInfo through buildPackage. Only app_id and original_id have getters. toString and
 * buildPackage both use the same seven order fields.
 */
package com.pelridor.xchat_core.bean;

public class UniPayInfo {
    private String order_amout;
    private String payee_name;
    private String original_id;
    private String product_name;
    private String trx_no;
    private String app_id;
    private String order_no;

    private String prepay_id;
    private String partner_id;
    private String nonce_str;
    private String pay_sign;
    private long time_stamp;

    private int code;

    public String getAppId() {
        return app_id;
    }

    public String getOriginalId() {
        return original_id;
    }

    /**
     * Builds a fresh UniPayPackageInfo on each call, copying the seven order fields by reference
     * through its setters; fields that are null here stay null there.
     */
    public UniPayPackageInfo buildPackage() {
        UniPayPackageInfo stPackage = new UniPayPackageInfo();
        stPackage.setProductName(product_name);
        stPackage.setOrderAmout(order_amout);
        stPackage.setOriginalId(original_id);
        stPackage.setPayeeName(payee_name);
        stPackage.setOrderNo(order_no);
        stPackage.setTrxNo(trx_no);
        stPackage.setAppId(app_id);
        return stPackage;
    }

    @Override
    public String toString() {
        // Prints only the seven order fields, each wrapped in single quotes.
        return "UniPayInfo{" +
                "order_amout='" + order_amout + '\'' +
                ", payee_name='" + payee_name + '\'' +
                ", original_id='" + original_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", trx_no='" + trx_no + '\'' +
                ", app_id='" + app_id + '\'' +
                ", order_no='" + order_no + '\'' +
                '}';
    }
}
