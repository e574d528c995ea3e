package com.amap.api.col.stl3;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public final class z {
	// rotation angle around the z axis
	private float f;
	// vertex positions (x, y, z)
	private FloatBuffer c;
	// texture coordinates (u, v)
	private FloatBuffer d;
	List<Float> a = new ArrayList<Float>();
	List<Float> b = new ArrayList<Float>();
	
	// texture id
    private int e = 0;
    
    // larger and smaller of the x/y extents
    private float g = 0;
    private float h = 0;
    public z(List<Float> vertices,List<Float> texCoords) {
        

    	this.a = vertices;

    	this.b = texCoords;
    	
    	
    	if (c == null) {
            // Direct buffer with native byte order, sized at four bytes per float, so GL can read
            // it in place. For example, 36 floats take 144 bytes.
            ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.size()*4); // 4 bytes per float
            vbb.order(ByteOrder.nativeOrder());
            c = vbb.asFloatBuffer();
        }
        c.clear();
        // The x/y maxima start at -1000000 and the minima at 1000000.
        // If the list is empty, the x extent comes out as 2000000.
        float xMax = -1000000,yMax=-1000000,zMax = 0;
        float xMin = 1000000,yMin = 1000000;
        // 1 = x, 2 = y, 3 = z
        int count = 1;
        // The count cycles 1, 2, 3 per vertex, so this assumes the list holds whole (x, y, z)
        // triples.
        for (int i = 1; i < vertices.size()+1; i++) {
            
			
    		Float val = vertices.get(i-1);
            c.put(val);
            
            
            if(count == 1){
            	xMax = Math.max(val, xMax);
            	xMin = Math.min(val, xMin);
            }
            if(count == 2){
            	yMax =  Math.max(val, yMax);
            	yMin = Math.min(val, yMin);
            }
            if(count ==3){
            	zMax =  Math.max(zMax, val);
            	
            	count = 0;
            }
            count++;
            
 
        }
        

		float xdis =  Math.abs(xMax - xMin);
		float ydis =  Math.abs(yMax - yMin);

		// g keeps the larger extent and h the smaller. For example, xdis 4 and ydis 2 give g = 4
		// and h = 2.
		g = xdis > ydis? xdis:ydis;
		h = xdis > ydis? ydis:xdis;

        
        // Rewind after filling so GL reads from the first float.
        c.position(0);
        
       
       
        if (d == null) {
            ByteBuffer vbb = ByteBuffer.allocateDirect(texCoords.size()*4); // 4 bytes per float
            vbb.order(ByteOrder.nativeOrder());
            d = vbb.asFloatBuffer();
        }
        
        d.clear();
        
        for (Float f:texCoords) {
            
            d.put(f);
        
        }
        d.position(0);

        
        
    }
	   /**
     * loading three-dimensional model maxExtent
     */
    public final float a() {
        return g;
    }
    /**
     * loading three-dimensional model minExtent
     */
    public final float b() {
        return h;
    }
    
    
    
    /**
     * clear three-dimensional models of the data objects
     */
    public final void c() {
    	
    	a.clear();
    	d.clear();
    }

    /**
     * settings texture identification of a three-dimensional model
     * 
     * @param textureId
     *            texture identification
     */
    public final void a(int textureId) {
        this.e = textureId;
    }

    /**
     * set up model rotation angle
     * 
     * @param rotation
     *            rotation angle
     */
    public final void a(float rotation) {
        this.f = -rotation;
    }

    /**
     * drawing model
     * 
     * @param stl3ProgramRoad
     * @param matrix
     */
    public final void a(ee.b_2 stl3ProgramRoad, float[] matrix) {
    	

        // rotateM changes the caller's matrix array in place, so the rotation stays in it after
        // this call.
        Matrix.rotateM(matrix, 0, f, 0, 0, 1);
        GLES20.glUseProgram(stl3ProgramRoad.d);// 将制定的program对象安装到当前渲染状态中
        
        
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);// 清除深度缓冲数据
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);// 开启深度测试
        GLES20.glDepthMask(true);// 打开深度掩码

        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA,
                GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glBlendColor(1,1, 1, 1);
       
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, e);

        // 为画笔指定顶点纹理坐标数据
        GLES20.glEnableVertexAttribArray(stl3ProgramRoad.h);
        // Stride is 8 bytes for two floats (u, v). The position stride below is 12 bytes for three
        // floats.
        GLES20.glVertexAttribPointer(stl3ProgramRoad.h, 2,
                GLES20.GL_FLOAT, false, 2*4, d);

        GLES20.glEnableVertexAttribArray(stl3ProgramRoad.c);
        GLES20.glVertexAttribPointer(stl3ProgramRoad.c, 3, GLES20.GL_FLOAT,
                false, 3*4, c);
        GLES20.glUniformMatrix4fv(stl3ProgramRoad.g, 1, false,
                matrix, 0);

        // Vertex count is floats divided by three. For example, 36 floats give 12 vertices, which
        // is 4 triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, a.size()/3);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisableVertexAttribArray(stl3ProgramRoad.c);
        GLES20.glDisableVertexAttribArray(stl3ProgramRoad.h);
        GLES20.glUseProgram(0);

    }

	
   

    
}
