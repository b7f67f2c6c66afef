package jclient.page;

public class RowMapper {
}
