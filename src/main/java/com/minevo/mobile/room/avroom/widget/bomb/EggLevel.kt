/*
 * Experience thresholds per egg level, rising from 25,000 at L0 to 2,500,000 at L7.
 */
package com.minevo.mobile.room.avroom.widget.bomb

enum class EggLevel(var expValue: Long) {
  L0(25000),
  L1(125000),
  L2(250000),
  L3(400000),
  L4(600000),
  L5(875000),
  L6(1_750_000),
  L7(2_500_000)
}
