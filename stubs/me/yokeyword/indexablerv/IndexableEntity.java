// Stand-in for indexablerv's me.yokeyword.indexablerv.IndexableEntity: the text an item is indexed by (its first
// letter, in pinyin for Chinese, picks the item's group). Items that don't implement it go under "#".
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();
}
