// Stand-in for SmartTable (com.bin.david.form), which is not served: the rows, the columns and
// the merged cell ranges of a table.
package com.bin.david.form.data.table;

import com.bin.david.form.data.CellRange;
import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.List;

public class TableData<T> {
    private String tableName;
    private List<T> t;
    private List<Column> columns;
    private List<CellRange> userCellRange = new ArrayList<>();

    public TableData(String tableName, List<T> t, List<? extends Column> columns) {
        this.tableName = tableName;
        this.t = t;
        this.columns = new ArrayList<Column>(columns);
    }

    public String getTableName() { return tableName; }
    public void setTableName(String tableName) { this.tableName = tableName; }
    public List<T> getT() { return t; }
    public void setT(List<T> t) { this.t = t; }
    public List<Column> getColumns() { return columns; }
    public void setColumns(List<Column> columns) { this.columns = columns; }
    public List<CellRange> getUserCellRange() { return userCellRange; }

    public void setUserCellRange(List<CellRange> userCellRange) {
        this.userCellRange = userCellRange == null ? new ArrayList<CellRange>() : userCellRange;
    }
}
