/*
 * Kinds of picker data; AddressHelper reads address.json only for City.
 */
package com.minevo.mobile.feature.widget.wheel;

public enum MultipleDataHelper$MULTIPLE_TYPE {
    Education,
    Marriage,
    Height,
    Income,
    Occupation,
    House,
    Charm,
    Blood,
    Cohabitation,
    Premarital,
    City,
}
