package sysavex.ui;

import java.awt.Font;
import java.awt.TextArea;

//
// class that provides a writing area
//

public class GeneralText extends TextArea {

    private static final int MAXLINES = 500;
    
    public GeneralText(Font font, int columns, int rows) {
	// TextArea takes rows before columns, the reverse of this constructor.
	super("", rows, columns, SCROLLBARS_VERTICAL_ONLY);
	setFont(font);
	setEditable(false);
	d_lines = 0;
	d_chars = 0;
	d_removePos = 0;
    }
    
    // append line of text
    
    public void appendLine(String line) {
	int pos;
	
	if (d_lines != 0) // avoid new line in first line
	    append("\n"); 
	d_lines++; // update lines counter
	append(line);
	// One extra char counts the newline added before the line; the first line has none, so this is
	// one too high.
	d_chars += 1 + line.length();
	// update lines counter caused by weird returns of line
	pos = line.indexOf('\n', 0); // find first weird newline
	while (pos >= 0) {
	    d_lines++;
	    pos = line.indexOf('\n', pos + 1);
	}
	// prune it if it's too big
	if (d_removePos == 0 && d_lines >= MAXLINES)
	    d_removePos = d_chars;
	else if (d_lines >= 2 * MAXLINES) {
	    // too many lines: cut them off
	    replaceRange("", 0, d_removePos);
	    d_chars -= d_removePos;
	    d_lines = MAXLINES;
	    d_removePos = d_chars;
	}
    }
    
    ////////////////////////////////////////////////
    
    int d_lines;
    int d_chars;
    int d_removePos;
}
