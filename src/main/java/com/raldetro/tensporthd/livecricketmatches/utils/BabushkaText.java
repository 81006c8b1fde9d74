package com.raldetro.tensporthd.livecricketmatches.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A TextView built from pieces, each with its own colour, relative size and style. Pieces are
 * added with addPiece and shown together by display.
 */
public class BabushkaText extends TextView {

    private ArrayList<Piece> mPieces = new ArrayList<Piece>();

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPiece(Piece aPiece) {
        mPieces.add(aPiece);
    }

    /**
     * Shows the pieces in the order they were added. A piece without a colour keeps the view's own
     * text colour.
     */
    public void display() {
        // Built from scratch each time, so calling display again after more addPiece calls shows
        // all pieces, not only the new ones.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece aPiece : mPieces) {
            // For pieces "Hi" and " there", the first span covers 0 to 2 and the second 2 to 8.
            int start = builder.length();
            builder.append(aPiece.text);
            int end = builder.length();
            if (aPiece.textColor != null) {
                // Exclusive at both ends, so text appended later does not take on this piece's
                // spans.
                builder.setSpan(new ForegroundColorSpan(aPiece.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.setSpan(new RelativeSizeSpan(aPiece.textSizeRelative), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(aPiece.style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    public static class Piece {

        private final String text;
        /**
         * An Integer so that null can mean no colour; every int is a valid colour.
         */
        private final Integer textColor;
        private final float textSizeRelative;
        private final int style;

        private Piece(Builder builder) {
            text = builder.text;
            textColor = builder.textColor;
            textSizeRelative = builder.textSizeRelative;
            style = builder.style;
        }

        public static class Builder {

            private final String text;
            private Integer textColor = null;
            /**
             * 1 keeps the view's own size; 2 would double it.
             */
            private float textSizeRelative = 1;
            private int style = Typeface.NORMAL;

            /**
             * A null text (an extra that was not sent) shows as nothing.
             */
            public Builder(String text) {
                this.text = text == null ? "" : text;
            }

            public Builder textColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public Builder textSizeRelative(float textSizeRelative) {
                this.textSizeRelative = textSizeRelative;
                return this;
            }

            public Builder style(int style) {
                this.style = style;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
