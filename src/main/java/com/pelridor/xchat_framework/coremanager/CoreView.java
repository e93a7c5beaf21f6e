package com.pelridor.xchat_framework.coremanager;

/**
 * Marker of the client interfaces whose callbacks CoreManager delivers by name
 * (IUserClient, IAuthClient…). The receiving methods carry {@link CoreClient}.
 */
public interface CoreView {
}
