package com.elmerel.oec2.sql;

import com.elmerel.oec2.OecConfigurator;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A binary as returned from the OEC database.
 */
public class OECBinary {

    /**
     * Gets an instance for a specified binary ID.
     *
     * @param binaryId A binary ID.
     *
     * @return An <Code>OECBinary</Code> instance.
     *
     * @exception SQLException Thrown on any SQLException.
     */
	protected static OECBinary getBinaryForBinId( final int binaryId )
        throws SQLException {
        return new OECBinary( binaryId );
    }

    /**
     * Gets the first available binary corresponding to an assembly ID.
     *
     * @param assemblyId An assembly ID.
     *
     * @return A binary, or null if no binary is associated with the
     * given assembly ID, or the assembly ID is invalid.
     *
     * @exception SQLException Thrown on any SQLException.
     */
	protected static OECBinary getFirstBinaryForAssemblyId(
        final int assemblyId)
        throws SQLException {

        OECBinary binary = null;
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            final String dbUrl = OecConfigurator.getInstance().getOecDbURL();
            conn = DriverManager.getConnection( dbUrl );
            ps = conn.prepareStatement(SQL_GET_ASSEMBLY_BINARY);
            ps.setInt(1, assemblyId);
            rs = ps.executeQuery();
            if ( rs.next() ) {
                final int binaryId = rs.getInt(1);
                if (!rs.wasNull()) {
                    binary = new OECBinary(binaryId);
                }
            }
        }
        finally {
            if ( rs != null ) {
                try { rs.close(); } catch ( Exception e ) {}
            }
            if ( ps != null ) {
                try { ps.close(); } catch ( Exception e ) {}
            }
            if ( conn != null ) {
                try { conn.close(); } catch ( Exception e ) {}
            }
        }
        return binary;
    }

    /**
     * Constructs an instance.
     *
     * @param binaryId A binary ID.
     *
     * @exception SQLException Thrown on any SQLException.
     */
	protected OECBinary( final int binaryId ) throws SQLException {

		_id = binaryId;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            final String dbUrl = OecConfigurator.getInstance().getOecDbURL();
            conn = DriverManager.getConnection( dbUrl );
            ps = conn.prepareStatement(SQL_GET_BINARY_INFO);
            ps.setInt(1, binaryId);
            rs = ps.executeQuery();
            if (rs.next()) {
                int intVal = rs.getInt(1);
                if (!rs.wasNull()) {
                    _width = intVal;
                }
                intVal = rs.getInt(2);
                if (!rs.wasNull()) {
                    _height = intVal;
                }
                intVal = rs.getInt(3);
                if (!rs.wasNull()) {
                    _thumbWidth = intVal;
                }
                intVal = rs.getInt(4);
                if (!rs.wasNull()) {
                    _thumbHeight = intVal;
                }
            }
        }
        finally {
            if ( rs != null ) {
                try { rs.close(); } catch ( Exception e ) {}
            }
            if ( ps != null ) {
                try { ps.close(); } catch ( Exception e ) {}
            }
            if ( conn != null ) {
                try { conn.close(); } catch ( Exception e ) {}
            }
        }
	}

    /**
     * Gets this instance's binary ID.
     *
     * @return A binary ID.
     */
	public int getBinaryId() {
		return _id;
	}

    /**
     * Gets the width.
     *
     * @return The full width.
     */
	public int getWidth() {
		return _width;
	}

    /**
     * Gets the height.
     *
     * @return The full height
     */
	public int getHeight() {
		return _height;
	}

    /**
     * Gets the thumbnail width.
     *
     * @return The thumbnail width.
     */
	public int getThumbWidth() {
		return _thumbWidth;
	}

    /**
     * Gets the thumbnail height.
     *
     * @return The thumbnail height.
     */
	public int getThumbHeight() {
		return _thumbHeight;
	}

	/** Query that returns binary info. */
	public static final String SQL_GET_BINARY_INFO =
        "select width, height, thumbnail_width, thumbnail_height from"
        + " oecx_binary where binary_id = ?";

	/** Query that returns binary_id field based on xml assembly id. */
	public static final String SQL_GET_ASSEMBLY_BINARY =
        "select binary_id from oecx_xml_assembly_def where xml_assembly_id = ?";

	private int _id;
	private int _width;
	private int _height;
	private int _thumbWidth;
	private int _thumbHeight;

}
