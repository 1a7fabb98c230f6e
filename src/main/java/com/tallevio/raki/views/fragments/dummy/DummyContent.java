package com.tallevio.raki.views.fragments.dummy;

/**
 * Item type of the list-fragment listeners (onListFragmentInteraction(DummyItem)). No screen
 * passes one yet.
 */
public class DummyContent {

    public static class DummyItem {
        public final String id;
        public final String content;
        public final String details;

        public DummyItem(String id, String content, String details) {
            this.id = id;
            this.content = content;
            this.details = details;
        }
    }
}
