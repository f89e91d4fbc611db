/*
 * Splits a string into fragments, each flagged as comment or plain text, for a set of open/close
 * character pairs. The pairs are applied in the order they were added. extract() wraps the whole
 * source in one plain fragment, and extract(list, idx) splits every plain fragment around pair idx
 * and then recurses with idx+1 on the pieces, while comment fragments pass through unchanged.
 * setSourceString or extract(String) must run before extract() can give a result.
 */
package kiwa.common;

import java.util.ArrayList;

/**
 * 入れ子のコメントを含む文字列からコメント部分を抽出するクラスです。
 * コメントの括弧は開始文字と閉じ文字で囲うタイプに限定されています。
 */
public class CommentsExtractor {
    
    /**
     * Inner, non-static class, so code outside the extractor creates it through an extractor
     * instance. Equality on both characters lets addOpenClose and addOpenCLose skip a pair that is
     * already registered.
     */
    public class OC {
        protected char open;
        protected char close;
        
        public OC(char open, char close) {
            this.open = open;
            this.close = close;
        }
        
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof OC) {
                OC oc = (OC)obj;
                return oc.close == close && oc.open == open;
            } else {
                return false;
            }
        }
        
        @Override
        public int hashCode() {
            int hash = 5;
            hash = 71 * hash + this.open;
            hash = 71 * hash + this.close;
            return hash;
        }
    }
    
    
    protected String src = null;
    
    /**
     * Pairs in the order they were added; this index order is the order extract applies them.
     */
    protected ArrayList<OC> openClose;
    
    /**
     * After extract() this holds only the single whole-source fragment; the split result is the
     * list that extract returns.
     */
    protected ArrayList<StringFragment> extractList;
    
    public CommentsExtractor() {
        openClose = new ArrayList<OC>();
        extractList = new ArrayList<StringFragment>();
    }
    
    public ArrayList<StringFragment> getExtractList() {
        return extractList;
    }
    
    public void setSourceString(String s) {
        src = s;
        extractList.clear();
    }
    
    public void addOpenClose(OC oc) {
        if (!openClose.contains(oc)) {
            openClose.add(oc);
        }
    }
    
    public void addOpenCLose(char open, char close) {
        OC oc = new OC(open, close);
        if (!openClose.contains(oc)) {
            openClose.add(oc);
        }
    }
    
    public void setupCommentExtractRule(boolean parentheses, boolean braces, boolean brackets, boolean angleBrackets) {
        if (parentheses) {
            addOpenCLose('(', ')');
        }
        if (braces) {
            addOpenCLose('{', '}');
        }
        if (brackets) {
            addOpenCLose('[', ']');
        }
        if (angleBrackets) {
            addOpenCLose('<', '>');
        }
    }
    
    public ArrayList<StringFragment> extract(String s) {
        setSourceString(s);
        return extract();
    }
    
    /**
     * With no pairs registered, the returned list is extractList itself, otherwise a new list. A
     * null source gives an empty list.
     */
    public ArrayList<StringFragment> extract() {
        if (!extractList.isEmpty()) {
            extractList.clear();
        }
        if (src == null) {
            return extractList;
        }
        extractList.add(new StringFragment(src, false));
        return extract(extractList, 0);
    }
    
    /**
     * With the pair ('(', ')'), "(abc)" is a comment but "(abc" and "abc)" are not. A null or
     * empty string, or a null pair, gives false.
     */
    public boolean isComments(String s, OC oc) {
        if (StringUtil.isNullOrEmpty(s) || oc == null) {
            return false;
        }
        if (s.startsWith(""+oc.open) && s.endsWith(""+oc.close)) {
            return true;
        } else {
            return false;
        }
    }
    
    public ArrayList<StringFragment> toStringFragmentList(ArrayList<String> list, OC oc) {
        ArrayList<StringFragment> newList = new ArrayList<StringFragment>();
        if (list == null || list.isEmpty()) {
            return newList;
        }
        for (String s : list) {
            // Empty pieces are dropped, so no empty fragment reaches the result.
            if (StringUtil.isNullOrEmpty(s)) {
                continue;
            }
            newList.add(new StringFragment(s, isComments(s, oc)));
        }
        return newList;
    }
    
    public ArrayList<StringFragment> extract(ArrayList<StringFragment> s, int ocIdx) {
        if (s == null || s.isEmpty() || ocIdx >= openClose.size()) {
            return s;
        }
        ArrayList<StringFragment> list = new ArrayList<StringFragment>();
        OC oc = openClose.get(ocIdx);
        for (StringFragment sf : s) {
            // A fragment already flagged as a comment by an earlier pair is kept whole, so later
            // pairs never look inside it.
            if (sf.isComments()) {
                list.add(sf);
            } else {
                // The plain text is split by StringUtil.extractSplitAsArrayList at this pair, and
                // each piece is flagged through isComments before the next pair is applied.
                ArrayList<StringFragment> split = toStringFragmentList(StringUtil.extractSplitAsArrayList(sf.getText(), oc.open, oc.close), oc);
                if (split != null && !split.isEmpty()) {
                    list.addAll(extract(split, ocIdx+1));
                } 
            }
        }
        return list;
    }
}
