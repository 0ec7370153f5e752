package com.holdmylua.source.access;

/** Stand-in for Hold My Items' LivingEntityAccessor: the swing count it adds to living entities. */
public interface LivingEntityAccessor {
    int hMI5_0$getSwingCount();
}
