// Stand-in for AndroidX SQLite's simple query.
package sqlquery;

public final class StatementQuery {
    public final String sql;
    public final int kind;

    public StatementQuery(String sql, int kind) {
        this.sql = sql;
        this.kind = kind;
    }
}
