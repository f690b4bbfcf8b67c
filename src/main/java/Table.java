/*
 * Holds one table as a grid of TableCell labels, with row 0 and column 0 as headers and the rest
 * as data. Cells holds the labels that the applet places on screen. initCells is a parallel grid
 * of hidden cells that keeps the first value each data cell received, and showRateStringData uses
 * it as a baseline. The get methods store new values, and the show methods push styles and text
 * into the labels.
 */
import java.awt.Color;
import java.awt.Font;

class Table
{
	int tableNum;
	int RowTotal, ColumTotal;
	String tableName;
	TableCell[][] Cells;
	int w;
	int h=0;
	
	TableCell[][] initCells;

	/**
	 * Name needs at least row entries and items at least colum entries.
	 */
	Table(int num, int row, int colum, String Name[], String items[])
	{
		tableNum = num;
		RowTotal = row;
		ColumTotal = colum;
		// Row name 0 doubles as the table title, shown in the corner cell by showTableName.
		tableName = Name[0];

		Cells = new TableCell[row][colum];
		
		initCells = new TableCell[row][colum];

		for(int i=0; i<row; i++) {
			for (int j=0; j<colum; j++) {
				Cells[i][j] = new TableCell(i, j, Name[i], items[j], true);
				initCells[i][j] = new TableCell(i, j, Name[i], items[j], false);
			}
		}
	}

	void showTableName(Color bgcr, Color fgcr, Font ft)
		{
		Cells[0][0].CellLabel.setBackground(bgcr);
		Cells[0][0].CellLabel.setForeground(fgcr);
		Cells[0][0].CellLabel.setFont(ft);
		Cells[0][0].CellLabel.setText(tableName + "");
 		}

	void showRowName(Color bgcr, Color fgcr, Font ft)
		{
		for(int i=1; i<RowTotal; i++) {
			 Cells[i][0].showRowName(bgcr, fgcr, ft);
			} 	
		}

	void showColumName(Color bgcr, Color fgcr, Font ft)
		{
		for(int i=1; i<ColumTotal; i++) {
			Cells[0][i].showColumName(bgcr, fgcr, ft);
			}
		}

	void showData(Color bgcr1, Color bgcr2, Color fgcr1, Color fgcr2, Font ft1, Font ft2)
		{
		for(int i=1; i<RowTotal; i++) {
			for(int j=1; j<ColumTotal; j++) {
				Cells[i][j].showData(bgcr1, bgcr2, fgcr1, fgcr2, ft1, ft2);
				}
			}
		}

	void showStringData(Color bgcr1, Color bgcr2, Color fgcr1, Color fgcr2, Font ft1, Font ft2)
		{
		for(int i=1; i<RowTotal; i++) {
			for(int j=1; j<ColumTotal; j++) {
				Cells[i][j].showStringData(bgcr1, bgcr2, fgcr1, fgcr2, ft1, ft2);
				
				}
			}
		}
		
	/**
	 * Parses column 1 of each data row as a long and shows it back; a non-numeric value such as "
	 * " throws NumberFormatException.
	 */
	void showTotalStringData(Color bgcr1, Color bgcr2, Color fgcr1, Color fgcr2, Font ft1, Font ft2)
		{
			long total = 0;	
			for(int i=1; i<RowTotal; i++) {
				total = Long.parseLong(Cells[i][1].rawDataString());
				Cells[i][1].showStringData2(bgcr1, bgcr2, fgcr1, fgcr2, ft1, ft2, String.valueOf(total));
		}
			
			
			}
			
	/**
	 * Shows (current value minus first value) divided by update_interval for column 2, with
	 * negative differences clamped to 0. For a first value of 100, a current value of 700 and an
	 * interval of 60, it shows 10. The division truncates, and an interval of 0 throws
	 * ArithmeticException.
	 */
	void showRateStringData(Color bgcr1, Color bgcr2, Color fgcr1, Color fgcr2, Font ft1, Font ft2, long update_interval)
		{
			long rate = 0;
			long temp1 = 0;
			long temp2 = 0;	
			for(int i=1; i<RowTotal; i++) {
				temp1 = Long.parseLong(initCells[i][2].rawDataString());
				temp2 = Long.parseLong(Cells[i][2].rawDataString());
				rate = temp2 - temp1;
				if(rate < 0) 
				{
				 rate = 0;
				} 
				rate = rate/update_interval;
				Cells[i][2].showStringData2(bgcr1, bgcr2, fgcr1, fgcr2, ft1, ft2, String.valueOf(rate));
		}
	
		}	

	void getData(long[][]s)
		{
		for(int i=1; i<RowTotal; i++) {
			for(int j=1; j<ColumTotal; j++) {
			// A baseline cell accepts a value only while firstrun is still true, so it keeps the
			// value from the first call.
			if(initCells[i][j].isFirstRun())
				initCells[i][j].getData(s[i][j]); 
				
				Cells[i][j].getData(s[i][j]);
				}
			}
		}
		
	void getStringData(String[][]s)
		{
		for(int i=1; i<RowTotal; i++) {
			for(int j=1; j<ColumTotal; j++) {
			if(initCells[i][j].isFirstRun())
				initCells[i][j].getStringData(s[i][j]); 
				
				Cells[i][j].getStringData(s[i][j]);
				}
			}
					}

	void reset()
		{
		for(int i=1; i<RowTotal; i++) {
			for(int j=1; j<ColumTotal; j++) 
				Cells[i][j].resetData();
			}
		}

	/**
	 * Clears the string values only; the numeric values are left as they are.
	 */
	void resetStr()
		{
		for(int i=1; i<RowTotal; i++) {
			for(int j=1; j<ColumTotal; j++){ 
				Cells[i][j].resetStringData();	
				
				
				}
			}
		}

}
