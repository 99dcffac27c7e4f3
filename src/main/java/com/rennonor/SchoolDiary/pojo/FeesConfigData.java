package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * The payment-gateway settings of paymentgateway/citrusappconfig, handed to the fee and store
 * payment screens whole.
 */
public class FeesConfigData implements Serializable {

    public FeesConfigData() {
    }
}
