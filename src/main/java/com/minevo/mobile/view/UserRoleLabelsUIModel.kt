/*
 * Turns a role list into label data. Roles 8, 9 and 10 move ahead of the others, and role 1 is
 * dropped when role 2 is present. A null list gives an empty model.
 */
package com.minevo.mobile.view

data class UserRoleLabelsUIModel(
    val roleDrawableResList: List<Int> = arrayListOf()
) {
    companion object {
        fun fromUserRoles(userRoles: ArrayList<Int>?): UserRoleLabelsUIModel {
            val optimizedRoles = arrayListOf<Int>()

            // Roles 10, 9 and 8 are sorted to the front
            userRoles?.let { roles ->
                if (roles.size > 1) {
                    // The comparator subtracts o1's weight from o2's, where roles 8 to 10 weigh 1
                    // and all others weigh -1. For o1=9 and o2=3 that gives -2, so 9 goes first.
                    // The sort is stable and reorders the caller's list in place.
                    roles.sortWith { o1, o2 ->
                        when (o2) {
                            10, 9, 8 -> 1
                            else -> -1
                        } - when (o1) {
                            10, 9, 8 -> 1
                            else -> -1
                        }
                    }
                }

                val tempRoles = arrayListOf<Int>()
                for (x in roles) {
                    if (x == 1 && roles.contains(1) && roles.contains(2)) {
                        // role 1 is left out when roles 1 and 2 are both present
                    } else {
                        tempRoles.add(x)
                    }
                }

                for (x in tempRoles) {
                    optimizedRoles.add(x)
                }
            }

            return UserRoleLabelsUIModel(optimizedRoles)
        }
    }
}
