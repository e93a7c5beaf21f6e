/*
 * A concrete BaseSupporterController subclass that adds no members, so all its behavior is
 * inherited.
 */
package com.minevo.mobile.room.audio.pk.controller

class BlueSupporterController : BaseSupporterController()
