/*
 * Declares an empty class with no fields, methods or supertypes.
 */
package com.pelridor.xchat_core.bean

class AdditionalProp2
