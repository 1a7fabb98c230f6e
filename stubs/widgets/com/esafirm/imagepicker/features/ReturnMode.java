// Stand-in for the esafirm image picker's ReturnMode (com.esafirm.imagepicker), written from the
// app's callers. ALL: the picker returns as soon as an image is picked, as the system picker does.
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    ALL
}
