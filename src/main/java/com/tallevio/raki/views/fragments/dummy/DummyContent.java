package com.tallevio.raki.views.fragments.dummy;

/**
 * Item type of the list-fragment listeners (onListFragmentInteraction(DummyItem)). No screen
 * passes one yet.
 */
public class DummyContent {

    public static class DummyItem {
    }
}
