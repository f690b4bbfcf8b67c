/*
 * Represents one table cell as an AWT Label together with its row and column names and a numeric
 * and a string value. The setters store a value, count the update in changeColor and clear
 * firstrun. The data show methods pick style 1 or style 2 by the parity of changeColor, so each
 * update switches a data cell between the two styles. The label first shows "row/column" until a
 * show method sets its text.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;

class TableCell
{
	String rowName;
	String columName;
	int rowNum;
	int columNum;
	long dataValue;
	String dataString;
	Label CellLabel;
	/**
	 * Counts updates; once it wraps to negative, it still alternates, because the test only checks
	 * whether the remainder is 0.
	 */
	int changeColor = 0;
	/**
	 * Stays true until the first getData or getStringData call; Table relies on this to fill
	 * baseline cells only once.
	 */
	boolean firstrun;

	TableCell(int row, int colum, String Name, String item, boolean visible)
		{
		rowName = Name;
		columName = item;
		rowNum = row;
		columNum = colum;
		dataValue = 0;
		CellLabel = new Label(Name+"/"+item, Label.CENTER);
		dataString = " ";
		CellLabel.setVisible(visible);
		firstrun = true;
		
		
		}
		
	boolean isFirstRun()
		{
			return(firstrun);
		}
		
	long rawDataValue()
	{
		return(dataValue);
	}
		
	String rawDataString()
	{
		return(dataString);
	}

	void getData(long num)
		{
		dataValue = num;
		changeColor++;
		firstrun = false;	
		}
		
	void getStringData(String temp)
		{
		dataString = temp;
		changeColor++;
		firstrun = false;
		}

	/**
	 * Clears only the numeric value and leaves changeColor and firstrun as they are.
	 */
	void resetData()
		{
		dataValue = 0;
		}
		
	void resetStringData()
		{
		dataString = " ";

		}
		
	void showData(Color bgcr1, Color bgcr2, Color fgcr1, Color fgcr2, Font ft1, Font ft2)
	{
		// An even count uses the first style and an odd count the second, so after 3 updates the
		// cell shows bgcr2, fgcr2 and ft2.
		if((changeColor % 2) == 0) {
			if (rowNum % 2 == 0) {
			CellLabel.setBackground(bgcr1);
			CellLabel.setForeground(fgcr1);
			CellLabel.setFont(ft1);
			} else {
			CellLabel.setBackground(bgcr1);
			
			CellLabel.setForeground(fgcr1);
			CellLabel.setFont(ft1);
			}
		}
		else {
			if (rowNum % 2 == 0) {
			CellLabel.setBackground(bgcr2);
			CellLabel.setForeground(fgcr2);
			CellLabel.setFont(ft2);
			} else {
			CellLabel.setBackground(bgcr2);
			CellLabel.setForeground(fgcr2);
			CellLabel.setFont(ft2);
			}
		}
		CellLabel.setText(dataValue + "");
	}

	void showStringData(Color bgcr1, Color bgcr2, Color fgcr1, Color fgcr2, Font ft1, Font ft2)
	{
		if((changeColor % 2) == 0) {
			if (rowNum % 2 == 0) {
			CellLabel.setBackground(bgcr1);
			CellLabel.setForeground(fgcr1);
			CellLabel.setFont(ft1);
			} else {
			CellLabel.setBackground(bgcr1);
			
			CellLabel.setForeground(fgcr1);
			CellLabel.setFont(ft1);
			}
		}
		else {
			if (rowNum % 2 == 0) {
			CellLabel.setBackground(bgcr2);
			CellLabel.setForeground(fgcr2);
			CellLabel.setFont(ft2);
			} else {
			CellLabel.setBackground(bgcr2);
			CellLabel.setForeground(fgcr2);
			CellLabel.setFont(ft2);
			}
		}
		CellLabel.setText(dataString + "");
	}
	
	/**
	 * Styled the same way as showStringData, but shows the text passed in, leaving dataString
	 * unchanged.
	 */
	void showStringData2(Color bgcr1, Color bgcr2, Color fgcr1, Color fgcr2, Font ft1, Font ft2, String total)
	{
		if((changeColor % 2) == 0) {
			if (rowNum % 2 == 0) {
			CellLabel.setBackground(bgcr1);
			CellLabel.setForeground(fgcr1);
			CellLabel.setFont(ft1);
			} else {
			CellLabel.setBackground(bgcr1);
			
			CellLabel.setForeground(fgcr1);
			CellLabel.setFont(ft1);
			}
		}
		else {
			if (rowNum % 2 == 0) {
			CellLabel.setBackground(bgcr2);
			CellLabel.setForeground(fgcr2);
			CellLabel.setFont(ft2);
			} else {
			CellLabel.setBackground(bgcr2);
			CellLabel.setForeground(fgcr2);
			CellLabel.setFont(ft2);
			}
		}
		CellLabel.setText(total + "");
	}
	
	/**
	 * Header cells always use the single style passed in, whatever their update count.
	 */
	void showRowName(Color bgcr, Color fgcr, Font ft)
		{
		CellLabel.setBackground(bgcr);
		CellLabel.setForeground(fgcr);
		CellLabel.setFont(ft);
		CellLabel.setText(rowName + "");
		}

	void showColumName(Color bgcr, Color fgcr, Font ft)
		{
		CellLabel.setBackground(bgcr);
		CellLabel.setForeground(fgcr);
		CellLabel.setFont(ft);
		CellLabel.setText(columName + "");  
		}

}
