/*
 * Receives the seven order fields that UniPayInfo.buildPackage copies over. It has setters only
 * and no getters, so inside this class the values are read only by toString. Each setter maps a
 * camelCase parameter onto the matching snake_case field.
 */
package com.pelridor.xchat_core.bean;

public class UniPayPackageInfo {
    private String order_amout;
    private String payee_name;
    private String original_id;
    private String product_name;
    private String trx_no;
    private String app_id;
    private String order_no;

    public void setAppId(String appId) {
        app_id = appId;
    }

    public void setOrderAmout(String orderAmout) {
        order_amout = orderAmout;
    }

    public void setOrderNo(String orderNo) {
        order_no = orderNo;
    }

    public void setOriginalId(String originalId) {
        original_id = originalId;
    }

    public void setPayeeName(String payeeName) {
        payee_name = payeeName;
    }

    public void setProductName(String productName) {
        product_name = productName;
    }

    public void setTrxNo(String trxNo) {
        trx_no = trxNo;
    }

    @Override
    public String toString() {
        // Prints all seven fields in single quotes; a field that was never set prints as 'null'.
        return "UniPayPackageInfo{" +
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
