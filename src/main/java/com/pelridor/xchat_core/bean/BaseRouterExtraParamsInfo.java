/*
 * Empty Serializable base type that serves as the bound for BaseRouterExtraInfo's params type.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class BaseRouterExtraParamsInfo implements Serializable {
}
