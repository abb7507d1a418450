/*
 * Result of a permission lookup: granted, denied, or not found.
 */
package com.caltetec.ruiHuaOA.runtimepermissions;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
